/*
 * Data holder that adds a user's profile fields, ids and a JWT token to the base response fields,
 * all public and nullable.
 */
package co.dorrotro.pojos;

public class ActivateUserResponseBean extends ResponseBean
{
    public String fullName;
    public Integer idUser;
    public String supportChatRestorationId;
    public String phoneNumber;
    public String birthdate;
    public String vatNumber;
    public String companyName;
    public String imageUrl;
    public String uid;
    public String email;
    public String jwtToken;
    public String gender;
}
