// Stand-in for the Facebook SDK's LoginManager: a type only (the app declares a field of it and
// never uses it).
package com.facebook.login;

public class LoginManager {
}
