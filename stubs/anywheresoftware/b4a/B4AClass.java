/*
 * Stand-in for the B4A runtime's base of class modules (the runtime is not served by any
 * registry): the instance's BA and the activity that it runs on.
 */
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        /** The BA of the activity behind this instance, or null where it runs without one. */
        public BA getActivityBA() {
            return ba == null ? null : ba.activityBA;
        }
    }
}
