package unnamed;

import cz.msebera.android.httpclient.impl.auth.NTLMEngineException;

/**
 * Abstract interface for the NTLM authentication engine.  The engine can create the type 1 message
 * from the domain and workstation, and can create the type 3 message based on the challenge.
 */
public interface NtlmEngine {

    /**
     * Returns the response for the given message.
     *
     * @param username     the username to authenticate
     * @param password     the password or hash of the username
     * @param host         The host name of this machine
     * @param domain       the NT domain to authenticate in
     * @param nonce        the challenge from the Type 2 message
     * @return The response.
     * @throws NTLMEngineException
     */
    String createType3Message(String username, String password,
                              String host, String domain,
                              String nonce) throws NTLMEngineException;


    /**
     * Returns the response for the given message.
     *
     * @param domain The case-sensitive domain name of the user, or the empty string
     *               if not known.
     * @param host   the host name of the computer performing the authentication.
     * @return The Type 1 message.
     * @throws NTLMEngineException
     */
    String createType1Message(String domain, String host) throws NTLMEngineException;

}
