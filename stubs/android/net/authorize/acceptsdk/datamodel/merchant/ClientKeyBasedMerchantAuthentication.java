// Stand-in for the Authorize.Net Accept SDK's client-key merchant authentication.
package net.authorize.acceptsdk.datamodel.merchant;

public final class ClientKeyBasedMerchantAuthentication {

    private final String mApiLoginId;
    private final String mClientKey;

    private ClientKeyBasedMerchantAuthentication(String apiLoginId, String clientKey) {
        mApiLoginId = apiLoginId;
        mClientKey = clientKey;
    }

    public static ClientKeyBasedMerchantAuthentication createMerchantAuthentication(String apiLoginId, String clientKey) {
        return new ClientKeyBasedMerchantAuthentication(apiLoginId, clientKey);
    }
}
