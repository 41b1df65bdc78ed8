// Stand-in for the Facebook SDK's CallbackManager: a type only (the app declares a field of it and
// never creates one).
package com.facebook;

public interface CallbackManager {
}
