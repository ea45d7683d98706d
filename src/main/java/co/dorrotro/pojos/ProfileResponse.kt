/*
 * Holds profile data where only uid is non-null; every other field may be null, so callers must
 * check before use.
 */
package co.dorrotro.pojos

class ProfileResponse(var uid: String,
                      var fullName: String?,
                      var phoneNumber: String?,
                      var email: String?,
                      var birthDate: String?,
                      var gender: String?)
