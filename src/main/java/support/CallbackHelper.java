/*
 * An empty public class in package support with no members.
 */
package support;

public class CallbackHelper {
}
