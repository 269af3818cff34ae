/*
 * The OSS SDK calls this when it needs credentials. It makes a blocking GET to stsUrl and builds
 * an OSSFederationToken from four JSON fields. A StatusCode other than 200 becomes a
 * ClientException carrying the reply, and any other failure is wrapped in a ClientException with
 * its cause.
 */
package cn.zenmedor.edr_s.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

/**
 * OSS credentials from the app server's STS voucher (GET stsUrl), fetched through the network layer.
 * Reply: {StatusCode: 200, AccessKeyId, AccessKeySecret, SecurityToken, Expiration (ISO 8601, GMT)}.
 */
public class OSSAuthCredentialsProvider extends OSSFederationCredentialProvider {

    private final String stsUrl;

    public OSSAuthCredentialsProvider(String stsUrl) {
        this.stsUrl = stsUrl;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        // execute runs synchronously, so this must not be called on the main thread;
        // try-with-resources closes the response.
        try (okhttp3.Response response = OkGo.get(stsUrl).execute()) {
            JsonObject sts = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (sts.get("StatusCode").getAsInt() != 200) {
                throw new ClientException("STS voucher refused: " + sts);
            }
            return new OSSFederationToken(sts.get("AccessKeyId").getAsString(), sts.get("AccessKeySecret").getAsString(),
                    sts.get("SecurityToken").getAsString(), sts.get("Expiration").getAsString());
        } catch (ClientException e) {
            // Rethrown unchanged so that the refusal is not wrapped a second time by the catch
            // below.
            throw e;
        } catch (Exception e) {
            throw new ClientException("STS voucher failed", e);
        }
    }
}
