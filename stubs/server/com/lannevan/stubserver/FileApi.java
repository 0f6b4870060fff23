// Part of the replacement backend (stand-in for the app's real server): uploads, the VOD upload address, pay data.
package com.lannevan.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.UUID;

/**
 * putUploadData stores the file parts and answers their relative paths. getAliyunUploadData gives a video id
 * with an upload address of this server's own (/vodUpload?videoId=..) and an auth that the upload must carry;
 * the uploaded file is then served under files/ (collection "videos": videoId, auth, path). Pay data: Alipay app id with a generated key, WeChat prepay
 * data; no payment ever completes here.
 */
public class FileApi {
    public static void register(StubServer s) {
        s.on("putUploadData", r -> {
            JSONArray paths = new JSONArray();
            for (Req.Upload u : r.files) paths.add(u.path);
            if (paths.isEmpty()) throw new Fail("请选择上传的文件");
            return paths;
        });
        s.on("getAliyunUploadData", r -> {
            s.state().requireUser(r);
            return vodData(s, UUID.randomUUID().toString().replace("-", ""));
        });
        s.on("refreshAliyunUploadData", r -> {
            s.state().requireUser(r);
            if (s.state().find("videos", "videoId", r.p("videoid")) == null) throw new Fail("视频不存在");
            return vodData(s, r.p("videoid"));
        });
        s.on("vodUpload", r -> {
            JSONObject v = s.state().find("videos", "videoId", r.p("videoId"));
            if (v == null || !v.getString("auth").equals(r.p("auth")) || r.files.isEmpty())
                throw new Fail("上传凭证无效");
            v.put("path", r.files.get(0).path);
            return v.getString("path");
        });
        s.on("getAliPayData", r -> {
            s.state().requireUser(r);
            JSONObject o = new JSONObject(true);
            o.put("appid", "2016000000000000");
            o.put("privatekey", privateKey());
            return o;
        });
        s.on("getWxPayData", r -> {
            s.state().requireUser(r);
            JSONObject o = new JSONObject(true);
            o.put("appid", "wx0000000000000000");
            o.put("partnerid", "1000000000");
            o.put("prepayid", "wx" + r.need("groupnum"));
            o.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            o.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.put("sign", Integer.toHexString(o.toJSONString().hashCode()));
            return o;
        });
    }

    private static JSONObject vodData(StubServer s, String videoId) {
        JSONObject v = s.state().find("videos", "videoId", videoId);
        if (v == null) s.state().list("videos").add(v = new JSONObject());
        v.put("videoId", videoId);
        v.put("auth", UUID.randomUUID().toString());
        JSONObject o = new JSONObject(true);
        o.put("videoId", videoId);
        o.put("uploadAddress", "http://127.0.0.1:" + s.port() + "/vodUpload?videoId=" + videoId);
        o.put("uploadAuth", v.getString("auth"));
        return o;
    }

    private static String key;

    /** An RSA private key (PKCS#8, Base64) made once per server run. */
    private static synchronized String privateKey() throws Fail {
        if (key == null) {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                key = Base64.getEncoder().encodeToString(g.generateKeyPair().getPrivate().getEncoded());
            } catch (NoSuchAlgorithmException e) {
                throw new Fail(e.toString());
            }
        }
        return key;
    }
}
