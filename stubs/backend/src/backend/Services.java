// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Paths of area (k) of shared/AREAS.md: image uploads (plain and with recognition of a
 * certificate), the heartbeat of a signed-in app, the push ids of a device, and the update
 * packages the update check points at (served under /files/app-VERSION.apk).
 */
final class Services {
    /** Last heartbeat of each user (ms), by user id. */
    static final Map<String, Long> HEARTBEATS = new ConcurrentHashMap<>();
    /** The push ids each user's device reported (setAlias), by user id. */
    static final Map<String, Map<String, String>> ALIASES = new ConcurrentHashMap<>();
    /** The vendors whose push ids setAlias takes. */
    static final String[] PUSH_IDS = {"huaweiPushId", "oppoPushId", "vivoPushId", "xiaomiPushId"};

    static void register() {
        Backend.signedIn("/api/filesave/batchUpload", req -> {
            if (req.files.isEmpty()) throw new Req.Fail("请选择要上传的图片");
            List<String> urls = new ArrayList<>();
            for (byte[] file : req.files.values()) {
                urls.add(Start.store(file));
            }
            return urls;
        });
        // Upload with recognition by the server: 1 employment certificate, 2 road transport
        // certificate. It reads the fields the OCR service was told for the image (Start.OCR).
        Backend.signedIn("/api/filesave/uploadOcr", req -> {
            if (req.files.isEmpty()) throw new Req.Fail("请选择要上传的图片");
            byte[] file = req.files.values().iterator().next();
            Map<String, Object> read = Start.OCR.get(Start.sha256(file));
            String[] keys;
            if ("1".equals(req.get("ocrImg"))) {
                keys = new String[]{"employmentNumber"};
            } else if ("2".equals(req.get("ocrImg"))) {
                keys = new String[]{"vanCode", "transportNumber", "businessName", "businessLicenseNo"};
            } else {
                throw new Req.Fail("识别类型错误");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : keys) {
                if (read == null || read.get(key) == null) throw new Req.Fail("证件识别失败，请上传清晰的照片");
                data.put(key, read.get(key));
            }
            data.put("url", Start.store(file));
            return data;
        });

        Backend.signedIn("/api/us/app/heartbeat", req -> {
            HEARTBEATS.put(req.user.id, System.currentTimeMillis());
            System.out.println("heartbeat " + req.user.id);
            return "ok";
        });
        Backend.signedIn("/api/us/app/setAlias", req -> {
            Map<String, String> ids = new LinkedHashMap<>();
            StringBuilder line = new StringBuilder("alias " + req.user.id);
            for (String key : PUSH_IDS) {
                ids.put(key, req.get(key));
                line.append(' ').append(key).append('=').append(req.get(key));
            }
            if (ids.values().stream().allMatch(String::isEmpty)) throw new Req.Fail("推送ID不能为空");
            ALIASES.put(req.user.id, ids);
            System.out.println(line);
            return "设置成功";
        });
    }

    /** The update package of a release: a zip holding its version and a payload of some 48 KB. */
    static byte[] apk(String version) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.jallatec.freighttransport\" versionName=\"" + version + "\"/>")
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] payload = new byte[48 * 1024];
            new Random(version.hashCode()).nextBytes(payload);
            zip.write(payload);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
