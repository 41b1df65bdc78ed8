// Stand-in for Play services' GoogleApiClient: a type only (the app declares a field of it and
// never connects one).
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
