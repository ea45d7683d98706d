// Stand-in for Firebase Auth's OAuthProvider (firebase-auth is not served): the type of a generic OAuth sign-in provider.
package com.google.firebase.auth;

public class OAuthProvider {
}
