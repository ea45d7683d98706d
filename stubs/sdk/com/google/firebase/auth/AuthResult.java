// Stand-in for Firebase Auth's AuthResult (firebase-auth is not served): the result type of sign-in tasks.
package com.google.firebase.auth;

public interface AuthResult {
}
