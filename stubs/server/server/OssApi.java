// Stand-in API server (not the real one): the STS voucher api/user_info/stsVoucher and a small object
// store standing in for Aliyun OSS. Tests reach the store as the JVM's HTTP proxy (see ServerTestBase):
// PUT <key> signed with an issued security token stores the bytes, GET <key> on any host serves them; multipart uploads are joined on completion.
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class OssApi {

    public static void register(ApiServer s) {
        s.route("/api/user_info/stsVoucher", req -> {
            String token = UUID.randomUUID().toString();
            s.obj("oss_tokens").addProperty(token, true);
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("GMT"));
            JsonObject sts = new JsonObject();
            sts.addProperty("StatusCode", 200);
            sts.addProperty("AccessKeyId", "STS." + token.substring(0, 8));
            sts.addProperty("AccessKeySecret", UUID.randomUUID().toString());
            sts.addProperty("SecurityToken", token);
            sts.addProperty("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
            return sts;
        });
        s.routePrefix("/", req -> {
            JsonObject objects = s.obj("oss_objects");
            // multipart upload (the SDK's resumable upload): POST ?uploads, PUT ?partNumber&uploadId, POST ?uploadId
            String uploadId = req.param("uploadId");
            if (req.params.containsKey("uploads") || uploadId != null) {
                if (!signed(s, req)) return DENIED;
                JsonObject uploads = s.obj("oss_uploads");
                String key = "<Key>" + req.path.substring(1) + "</Key>";
                if (uploadId == null) {
                    String id = UUID.randomUUID().toString().replace("-", "");
                    uploads.add(id, new JsonObject());
                    return new ApiServer.Raw(200, "application/xml", ("<InitiateMultipartUploadResult>" + key + "<UploadId>" + id
                            + "</UploadId></InitiateMultipartUploadResult>").getBytes());
                }
                if (!uploads.has(uploadId)) return new ApiServer.Raw(404, "application/xml", "<Error><Code>NoSuchUpload</Code></Error>".getBytes());
                JsonObject parts = uploads.getAsJsonObject(uploadId);
                if ("PUT".equals(req.method)) {
                    parts.addProperty(req.param("partNumber", "1"), Base64.getEncoder().encodeToString(req.body));
                    return new ApiServer.Raw(200, "text/plain", new byte[0]);
                }
                java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
                // Completing an upload ignores the part list in the request body and joins the
                // stored parts in number order from 1, stopping at the first missing number,
                // whereas OSS assembles the parts that body lists.
                for (int n = 1; parts.has(String.valueOf(n)); n++) all.write(Base64.getDecoder().decode(parts.get(String.valueOf(n)).getAsString()));
                objects.addProperty(req.path, Base64.getEncoder().encodeToString(all.toByteArray()));
                uploads.remove(uploadId);
                return new ApiServer.Raw(200, "application/xml", ("<CompleteMultipartUploadResult>" + key
                        + "</CompleteMultipartUploadResult>").getBytes());
            }
            if ("PUT".equals(req.method)) {
                if (!signed(s, req)) return DENIED;
                objects.addProperty(req.path, Base64.getEncoder().encodeToString(req.body));
                return new ApiServer.Raw(200, "text/plain", new byte[0]);
            }
            if ("GET".equals(req.method) && objects.has(req.path)) {
                return new ApiServer.Raw(200, "application/octet-stream", Base64.getDecoder().decode(objects.get(req.path).getAsString()));
            }
            return ApiServer.notFound(req);
        });
    }

    static final ApiServer.Raw DENIED = new ApiServer.Raw(403, "text/plain", "AccessDenied".getBytes());

    /** Whether the request carries a security token the voucher issued. */
    static boolean signed(ApiServer s, ApiServer.Req req) {
        java.util.List<String> t = req.headers.get("X-oss-security-token");
        // Only the token header is checked, against the tokens the voucher route issued; unlike
        // OSS, no request signature is verified and a token never expires here.
        return t != null && s.obj("oss_tokens").has(t.get(0));
    }
}
