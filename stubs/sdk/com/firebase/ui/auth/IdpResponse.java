// Stand-in for FirebaseUI's IdpResponse (firebase-ui-auth needs firebase-auth, not served): the response of an identity provider sign-in.
package com.firebase.ui.auth;

/**
 * Empty in this stub; FirebaseUI's class carries the sign-in's response data.
 */
public class IdpResponse {
}
