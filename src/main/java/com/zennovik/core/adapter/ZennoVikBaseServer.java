/*
 * Builds the encrypted request data an ad SDK sends to its server, and acts on the ad that comes
 * back. buildAdInfo reads five hex-encoded ciphertexts from SDKCache and turns each into bytes
 * with parseHexStr2Byte. It decrypts each one with decodeAES under aeskey and nests the resulting
 * JSON under a request id and a one-slot imp array. toAction takes the first ad of a response and,
 * by its operation type, opens a mini program, starts a download, or tries a deep link with H5 and
 * download fallbacks. The other helpers are standalone AES and RSA wrappers, hex conversion,
 * hand-built JSON strings and a video cache lookup, and the four callback overrides have empty
 * bodies.
 */
package com.zennovik.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zennovik.AppDownloader;
import com.zennovik.BuryingPointUploader;
import com.zennovik.HashUtil;
import com.zennovik.ImageCacheKeyHasher;
import com.zennovik.deeplink.SuperDeep;
import com.zennovik.infos.AdConversionInfoDTO;
import com.zennovik.infos.AdInfoDTOX;
import com.zennovik.infos.DataDTOX;
import com.zennovik.infos.WxMpInfoDTO;
import com.zennovik.infos.ZennoVikAdInfo;
import com.zennovik.interfaces.IhttpCallBack;
import com.zennovik.main.ZennoVikMobiDispatcher;
import com.zennovik.main.info.ZennoVikMobiAD;
import com.zennovik.model.SDKCache;
import com.zennovik.model.ZennoVikGlobal;
import com.zennovik.renders.ZennoVikWebActivity;
import com.zennovik.start.XhMobiLogUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * aeskey is the only mutable instance field and is shared by every decodeAES call in buildAdInfo;
 * every other field is final.
 */
public class ZennoVikBaseServer extends ZennoVikBaseCommend implements IhttpCallBack {
    /**
     * Key size in bytes (128 bits): decodeAES and encodeAES return null for any key array of
     * another length, and initAESKey builds a key string of this many characters.
     */
    private final int AES_KEY_LENGTH = 16;

    // 定义加密算法和转换方式
    private final String AES_ALGORITHM = "AES";
    private final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding"; // 使用CBC模式和PKCS5填充
    private static final String TAG = "XhMobiBaseServer";


    /**
     * Asks the provider's KeyGenerator for a random 128-bit key, so getEncoded() yields 16 bytes
     * that can round-trip through Base64 and getSecretKeyFromString.
     */
    public static SecretKey generateKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(128);
        SecretKey secretKey = keyGenerator.generateKey();
        return secretKey;
    }

    /**
     * Base64-decodes keyString and wraps every byte as an AES key; the byte count picks the key
     * size (16, 24 or 32), and any other length fails only later, when Cipher.init throws
     * InvalidKeyException.
     */
    public SecretKey getSecretKeyFromString(String keyString) {
        byte[] keyBytes = Base64.decode(keyString, Base64.DEFAULT);
        SecretKey key = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
        return key;
    }

    /**
     * Inverse of encrypt: Base64-decodes the text, decrypts it with the bare "AES" transformation,
     * which passes no IV, and reads the bytes in the platform default charset; output of encodeAES
     * is not readable here because that uses CBC with AES_IV.
     */
    public String decrypt(String encryptedData, SecretKey key) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT));
        String decryptedData = new String(decryptedBytes);
        return decryptedData;
    }

    /**
     * Encrypts the default-charset bytes of data and Base64-encodes them with DEFAULT flags, which
     * wrap long output with line breaks and end it with a newline.
     */
    public String encrypt(String data, SecretKey key) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedBytes = cipher.doFinal(data.getBytes());
        String encryptedData = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        return encryptedData;
    }

    /**
     * Rebuilds an RSA public key from its Base64 X.509 encoding and encrypts b in a single
     * doFinal, with padding used as the full Cipher transformation string; the input must fit one
     * block, e.g. a 2048-bit key with PKCS#1 v1.5 padding takes at most 256 − 11 = 245 bytes, and
     * more throws IllegalBlockSizeException.
     */
    public byte[] encryptByPublicKey(byte[] b, String publicKey, String padding) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {// 用公钥加密
        // 取得公钥
        byte[] publicKeyBytes = publicKey.getBytes(StandardCharsets.UTF_8);//公匙
        byte[] keyBytes = Base64.decode(publicKeyBytes, Base64.NO_WRAP);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey1 = keyFactory.generatePublic(x509KeySpec);
        // 对数据加密
        Cipher cipher = Cipher.getInstance(padding);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey1);
        return cipher.doFinal(b);
    }

    /**
     * Static variant keyed by text: the key's UTF-8 bytes must number 16, 24 or 32, e.g. a
     * 16-character ASCII string gives AES-128; the ciphertext is turned into bytes by
     * ImageCacheKeyHasher.decode and the plaintext is read as UTF-8.
     */
    public static String decryptWithBase64(String encryptedTextBase64, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        byte[] decryptedBytes = cipher.doFinal(ImageCacheKeyHasher.decode(encryptedTextBase64));
        String decryptedText = new String(decryptedBytes, StandardCharsets.UTF_8);
        return decryptedText;
    }


    /**
     * 默认固定iv
     */
    private final String AES_IV = "1269571569321210";
    /**
     * 生成随机key所用的字符
     */
    private final String AES_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIGKLOP";

    /**
     * Fixes the charset for the IV bytes and for plain text in decodeAES and encodeAES, so both
     * sides agree whatever the platform default is.
     */
    private final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 解密缓存信息所用的key
     */
    public String aeskey = "YOUR_AES_KEY_16B";

    /**
     * Decrypts raw ciphertext with AES/CBC/PKCS5Padding under the 16-byte key nInfo and the IV
     * from AES_IV, and returns UTF-8 text. It returns null for a missing or wrong-length key and
     * for any cipher failure (wrong key, corrupt or non-block-sized input); callers such as
     * buildAdInfo treat null as a failed decrypt.
     */
    public String decodeAES(byte[] nInfo, byte[] networkInfoJSON) {

        if (nInfo == null || nInfo.length != AES_KEY_LENGTH) {//传入key不符合16位要求，无法解密
            return null;
        }
        // A null payload is not treated as an error: a cache entry that was never written becomes
        // null in parseHexStr2Byte and ends up here as the empty string.
        if (networkInfoJSON == null) {
            return "";
        }


        // 使用指定密钥创建SecretKeySpec对象
        SecretKeySpec secretKey = new SecretKeySpec(
                nInfo,
                AES_ALGORITHM
        );

        try {
            // 获取Cipher实例
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);

            // 初始化Cipher
            cipher.init(
                    Cipher.DECRYPT_MODE,
                    secretKey,
                    new IvParameterSpec(AES_IV.getBytes(UTF_8))
            );

            // 执行解密
            byte[] decode = cipher.doFinal(
                    networkInfoJSON
            );
            // doFinal strips the PKCS5 padding, so the text has the original plaintext length.
            return new String(decode, UTF_8);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage(), e);
        }
        return null;
    }

    /**
     * Mirror of decodeAES with the same key check, transformation and AES_IV, so its output
     * decrypts there. Output is the UTF-8 length rounded up to the next multiple of 16 with at
     * least one padding byte: 5 bytes become 16, exactly 16 become 32. Unlike decodeAES, it
     * returns null for null json.
     */
    public byte[] encodeAES(byte[] nInfo, String json) {
        if (nInfo == null || nInfo.length != AES_KEY_LENGTH) {
            return null;
        }
        if (json == null) {
            return null;
        }

        // 使用指定密钥创建SecretKeySpec对象
        SecretKeySpec secretKey = new SecretKeySpec(
                nInfo,
                AES_ALGORITHM
        );

        try {
            // 获取Cipher实例
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);

            // 初始化Cipher
            cipher.init(
                    Cipher.ENCRYPT_MODE,
                    secretKey,
                    new IvParameterSpec(AES_IV.getBytes(UTF_8))
            );

            // 执行加密
            byte[] encode = cipher.doFinal(
                    json.getBytes(UTF_8)
            );
            return encode;
        } catch (Exception e) {
            Log.d(TAG, e.getMessage(), e);
        }
        return null;
    }




    // 返回 0..max（含）之间的随机数
    private int getRandom(int max) {
        // nextInt's bound is exclusive, hence max + 1; with max 39 the result spans 0..39.
        return new SecureRandom().nextInt(max + 1);
    }

    /**
     * Each of the 16 characters is drawn independently from AES_STRING; that string has 40
     * characters, so getRandom(39) can reach every index.
     */
    private String initAESKey() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < AES_KEY_LENGTH; i++) {
            int random = getRandom(AES_STRING.length() - 1);
            char c = AES_STRING.charAt(random);
            stringBuilder.append(c);
        }
        return stringBuilder.toString();
    }


    /**
     * Each byte is masked with 0xFF before toHexString so negative bytes do not sign-extend:
     * (byte) 0xFF is -1, masks to 255 and gives "ff", then "FF". Single digits are left-padded, so
     * {0x0A, 0x1F} becomes "0A1F", always twice the input length; null input gives "".
     */
    public static String parseByte2HexStr(byte buf[]) {
        if (buf == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < buf.length; i++) {
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Inverse of parseByte2HexStr, reading two characters per byte in either case. Null or empty
     * input gives null; an odd length drops the last character ("0A1" gives {0x0A}); a non-hex
     * character throws NumberFormatException.
     */
    public static byte[] parseHexStr2Byte(String hexStr) {
        if (hexStr == null || hexStr.length() < 1)
            return null;
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < hexStr.length() / 2; i++) {
            int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16);//字符串Hex转Int
            int low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2), 16);

            // For "FF" this sums to 255, and the byte cast wraps it to -1, the same bit pattern
            // parseByte2HexStr reads back.
            result[i] = (byte) (high * 16 + low);//字符串Hex转Byte
        }
        return result;
    }


    /**
     * 百度Ecpm接口
     */
    public LinkedHashMap<String, Object> baiduBiddingSuccess(int ecpm, int adn) {
        // LinkedHashMap keeps insertion order, so code that walks the keys in order, as map2json2
        // and map2json3 do, writes ecpm, adn, ad_t, ad_time, bid_t in that sequence.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("ecpm", ecpm);
        map.put("adn", adn);
        map.put("ad_t", 1);
        // Time in whole seconds; integer division truncates, so 12,999 ms gives 12.
        map.put("ad_time", System.currentTimeMillis() / 1000);
        map.put("bid_t", 3);
        return map;
    }

    // 组装广告请求参数，缓存中的信息均为十六进制的AES密文
    public JSONObject buildAdInfo(Context context, ZennoVikMobiAD zennovikMobiAD, String posId, String requestId) {
        // Every failure yields null rather than an exception: a null argument here, a failed
        // decrypt below, or any JSON or parsing error in the catch.
        if (context == null || zennovikMobiAD == null) {
            return null;
        }
        try {
            JSONObject adInfoJson = new JSONObject();
            adInfoJson.put("requestId", requestId);
            JSONArray impArray = new JSONArray();
            // Exactly one impression with adNum 1 is sent, sized and floored from the ad object.
            JSONObject imp = new JSONObject();
            imp.put("posId", posId);
            imp.put("adNum", 1);
            imp.put("width", zennovikMobiAD.getWidth());
            imp.put("height", zennovikMobiAD.getHeight());
            imp.put("bidFloor", zennovikMobiAD.getBidFloor());
            impArray.put(imp);
            adInfoJson.put("imp", impArray);

            // Each cached value goes hex string, then bytes, then decodeAES under aeskey. A
            // missing entry gives null bytes and then "" rather than null, so it passes the null
            // check below, but new JSONObject("") then throws and the catch returns null.
            byte[] networkBytes = parseHexStr2Byte(SDKCache.getInstance().getValue("networkInfoJSON"));
            String networkInfo = decodeAES(aeskey.getBytes(), networkBytes);
            Log.d(TAG, "build: networkInfoJSON:" + networkInfo);
            byte[] deviceBytes = parseHexStr2Byte(SDKCache.getInstance().getValue("deviceInfoJSON"));
            String deviceInfo = decodeAES(aeskey.getBytes(), deviceBytes);
            Log.d(TAG, "build: signDeviceInfoJSON:" + deviceInfo);
            byte[] appBytes = parseHexStr2Byte(SDKCache.getInstance().getValue("appInfoJSON"));
            String appInfo = decodeAES(aeskey.getBytes(), appBytes);
            Log.d(TAG, "build: appInfoJSON:" + appInfo);
            byte[] geoBytes = parseHexStr2Byte(SDKCache.getInstance().getValue("geoInfoJSON"));
            String geoInfo = decodeAES(aeskey.getBytes(), geoBytes);
            Log.d(TAG, "build: geoInfoJSON:" + SDKCache.getInstance().getValue("unSigngeoInfoJSON"));
            byte[] packageBytes = parseHexStr2Byte(SDKCache.getInstance().getValue("checkInstallPackageStatus"));
            String packageInfo = decodeAES(aeskey.getBytes(), packageBytes);
            Log.d(TAG, "build: unSignPackageInfoJSON:" + packageInfo);

            // A failed decrypt of any of the five values stops the build before any of them is
            // added to the request.
            if (networkInfo == null || deviceInfo == null || appInfo == null || geoInfo == null || packageInfo == null) {
                Log.e(TAG, "buildAdInfo: 解密信息为null，终止构建");
                return null;
            }

            adInfoJson.put("network", new JSONObject(networkInfo));
            Log.d(TAG, "buildAdInfo: unSignGeoInfoJSON:".concat(geoInfo));
            adInfoJson.put("geoInfo", new JSONObject(geoInfo));
            Log.d(TAG, "buildAdInfo: unSignAppInfoJSON:".concat(appInfo));
            adInfoJson.put("app", new JSONObject(appInfo));
            // Only the packageInfo member of the decrypted object is forwarded; if it is absent,
            // JSONObject.get throws and the method returns null.
            adInfoJson.put("package", new JSONObject(packageInfo).get("packageInfo"));
            adInfoJson.put("sdkVersion", "2.6.0");
            Log.d(TAG, "buildAdInfo: unSignDeviceInfoJSON:".concat(deviceInfo));
            JSONObject device = new JSONObject(deviceInfo);

            // 优先使用广告对象中的oaid，否则使用缓存的userId
            String oaid;
            // An oaid on the ad object wins; otherwise the cached encrypted userId is decrypted,
            // and if that fails an empty string is used, so the device object always gets an oaid
            // key.
            if (zennovikMobiAD.getOaid() != null) {
                oaid = zennovikMobiAD.getOaid();
            } else {
                byte[] userIdBytes = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
                oaid = decodeAES(aeskey.getBytes(), userIdBytes);
                if (oaid == null) {
                    oaid = "";
                }
            }
            device.put("oaid", oaid);
            Map<String, Object> reward = zennovikMobiAD.getReward();
            // A user_id in the reward map is copied into device as userId, with its value put
            // as-is whatever its type.
            if (reward != null && reward.containsKey("user_id")) {
                device.put("userId", reward.get("user_id"));
            }
            adInfoJson.put("device", device);
            return adInfoJson;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Builds a JSON object string by hand in map iteration order, inserting each value's toString
     * text. Keys are always quoted; "action" values are written raw, and other values are raw only
     * when their text starts with "{". For example a LinkedHashMap {name=Bob, action=3} gives
     * {"name":"Bob","action":3}.
     */
    public String map2json3(Map<String, Object> map) {
        StringBuilder mapJson = new StringBuilder();
        mapJson.append("{");
        if (map != null && map.size() > 0) {
            for (Object key : map.keySet()) {
                if (key.equals("action")) {//action的值不加双引号
                    mapJson.append("\"").append(key).append("\"");
                    mapJson.append(":");
                    // A null value makes toString throw NullPointerException, which this method
                    // does not catch, so every value must be non-null.
                    String v = map.get(key).toString();
                    if (!TextUtils.isEmpty(v) && v.startsWith("{")) {
                        mapJson.append(map.get(key));
                    } else {
                        mapJson.append(map.get(key));
                    }
                } else {
                    mapJson.append("\"").append(key).append("\"");
                    mapJson.append(":");
                    XhMobiLogUtil.d(TAG, "map2json3: key:" + key);
                    String v = map.get(key).toString();
                    if (TextUtils.isEmpty(v)) {
                        mapJson.append("\"").append(map.get(key)).append("\"");
                    } else if (v.startsWith("{")) {
                        mapJson.append(map.get(key));
                    } else {
                        mapJson.append("\"").append(map.get(key)).append("\"");
                    }
                }

                mapJson.append(",");
            }
            // Every entry ends with a comma, so the last one is overwritten with the closing
            // brace; a null or empty map gives "{}".
            mapJson.setCharAt(mapJson.length() - 1, '}');
        } else {
            mapJson.append("}");
        }

        return mapJson.toString();
    }


    /**
     * Same scheme as map2json3 with no special key: only values starting with "{" go in raw, so
     * numbers are quoted too, e.g. {ecpm=12} becomes {"ecpm":"12"}; a null or empty map gives
     * "{}".
     */
    public String map2json2(Map<String, Object> map) {
        StringBuilder mapJson = new StringBuilder();
        mapJson.append("{");
        if (map != null && map.size() > 0) {
            for (Object key : map.keySet()) {
                mapJson.append("\"").append(key).append("\"");
                mapJson.append(":");
                String v = map.get(key).toString();
                if (!TextUtils.isEmpty(v) && v.startsWith("{")) {
                    mapJson.append(map.get(key));
                } else {
                    mapJson.append("\"").append(map.get(key)).append("\"");
                }
                mapJson.append(",");
            }
            mapJson.setCharAt(mapJson.length() - 1, '}');
        } else {
            mapJson.append("}");
        }

        return mapJson.toString();
    }

    /**
     * Looks for a video stored under the global cache path as the hash of the URL bytes plus
     * ".mp4". It returns that path only when the file exists with nonzero length, so a zero-length
     * file counts as not cached. Otherwise, or if anything throws (e.g. a null videoUrl), it
     * returns null.
     */
    public String checkVideoCached(String videoUrl) {
        try {
            // 生成视频URL的hash值作为缓存标识
            String videoHash = HashUtil.hash(videoUrl.getBytes());
            String videoPath = ZennoVikGlobal.getInstance().path + "/" + videoHash + ".mp4";
            File videoFile = new File(videoPath);

            // 检查视频文件是否存在且有效
            if (videoFile.exists() && videoFile.length() > 0) {
                XhMobiLogUtil.d(TAG, "checkVideoCached: 视频已缓存 path=" + videoPath + ", size=" + videoFile.length());
                return videoPath;
            }

            XhMobiLogUtil.d(TAG, "checkVideoCached: 视频未缓存 path=" + videoPath);
            return null;
        } catch (Exception e) {
            XhMobiLogUtil.d(TAG, "checkVideoCached: 检查缓存异常 " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }


    // 根据广告操作类型执行跳转：小程序、下载、深度链接或H5
    public void toAction(Context context, AppDownloader downLoadManager, DataDTOX dataDTOX, ZennoVikMobiAD zennovikMobiAD, boolean isSplash) {
        // Exceptions below are caught by the outer handler and only printed, so a click that fails
        // partway returns normally to the caller.
        if (context == null || dataDTOX == null) {
            Log.e(TAG, "toAction: context or dataDTOX is null");
            return;
        }

        try {
            Log.d(TAG, "toAction:跳转:" + isSplash);
            List<AdInfoDTOX> adInfo = dataDTOX.getAdInfo();
            if (adInfo == null || adInfo.isEmpty()) {
                Log.e(TAG, "toAction: adInfo is null or empty");
                return;
            }
            
            // Only the first ad is acted on. Type 4 opens a mini program, 1 starts a download, and
            // any other value tries the deep link, then the H5 page, then the download URL.
            int adOperationType = adInfo.get(0).getAdBaseInfo().getAdOperationType();
            Log.d(TAG, "toAction: adOperationType:" + adOperationType);
            
            AdConversionInfoDTO adConversionInfo = adInfo.get(0).getAdConversionInfo();

            if (adOperationType == 4) {
                // 跳转微信小程序
                WxMpInfoDTO wxMpInfo = adInfo.get(0).getAdBaseInfo().getWxMpInfo();
                if (wxMpInfo == null) {
                    Log.e(TAG, "toAction: wxMpInfo is null");
                    return;
                }

                String userName = wxMpInfo.getUserName();
                String path = wxMpInfo.getPath();
                String appId = wxMpInfo.getAppId();
                Log.d(TAG, "toAction: appId:" + appId);
                Log.d(TAG, "toAction: path:" + path);
                Log.d(TAG, "toAction: userName:" + userName);

                // 检查微信是否已安装
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent; that
                    // serves as the installed check before any SDK object is created.
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w(TAG, "toAction: 微信未安装，无法跳转小程序");
                    return;
                }

                // The SDK handle is created with the ad's own appId, and the request carries
                // userName and path from wxMpInfo.
                IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.path = path; // 可选，不需要跳转到特定路径可以不传
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 正式版本
                api.sendReq(req);
            } else if (adOperationType == 1) {
                // 下载应用
                if (downLoadManager == null) {
                    Log.e(TAG, "toAction: downLoadManager is null");
                    return;
                }

                // downloadId is read after startDownload returns, and its string form is the key
                // under which dataDTOX is stored in xhAdInfoMap; the ad is also appended to
                // packageNameList.
                String appName = adInfo.get(0).getAdBaseInfo().getAppInfo().getAppName();
                downLoadManager.startDownload(context, adInfo.get(0).getAdConversionInfo().getAppDownloadUrl(), appName);
                // 记录下载信息
                ZennoVikGlobal.getInstance().xhAdInfoMap.put(downLoadManager.downloadId + "", dataDTOX);
                ZennoVikGlobal.getInstance().packageNameList.add(dataDTOX);
                // Splash ads skip both the download-start result and the ad_download_start
                // tracking event.
                if (!isSplash) {
                    // 上报下载开始
                    ZennoVikMobiDispatcher.dispatcherResult("uploadStartDown", dataDTOX);
                    ZennoVikMobiDispatcher.dispatcher(new BuryingPointUploader(), new Object[]{context, "ad_download_start", zennovikMobiAD});
                }
            } else {
                // 深度链接，打开失败时转为H5或下载应用
                if (!adConversionInfo.getDeeplinkUrl().isEmpty()) {
                    Log.d(TAG, "toAction: a:" + adConversionInfo.getDeeplinkUrl());
                    try {
                        SuperDeep.open(context, adConversionInfo.getDeeplinkUrl());
                        // The deep-link click is reported only after open returns without
                        // throwing.
                        ZennoVikMobiDispatcher.dispatcherResult("uploadDeeplinkClick", new Object[]{dataDTOX, zennovikMobiAD});
                    } catch (Exception e) {
                        // On deep-link failure the H5 page is preferred; the download URL is used
                        // only when the H5 URL is empty, and if both are empty nothing further
                        // happens.
                        if (!adConversionInfo.getH5Url().isEmpty()) {
                            ZennoVikMobiDispatcher.dispatcher(new BuryingPointUploader(), new Object[]{context, "deeplink_open_failed", zennovikMobiAD});

                            Intent intent = new Intent(context, ZennoVikWebActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not
                            // an Activity; Android throws from a non-Activity context without it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("actionUrl", adConversionInfo.getH5Url());
                            context.startActivity(intent);
                        } else if (!adConversionInfo.getAppDownloadUrl().isEmpty()) {
                            String appName = adInfo.get(0).getAdBaseInfo().getAppInfo().getAppName();
                            downLoadManager.startDownload(context, adInfo.get(0).getAdConversionInfo().getAppDownloadUrl(), appName);
                            Toast.makeText(context, "正在下载...", Toast.LENGTH_SHORT).show();
                            // 记录下载信息
                            ZennoVikGlobal.getInstance().xhAdInfoMap.put(downLoadManager.downloadId + "", dataDTOX);
                            ZennoVikGlobal.getInstance().packageNameList.add(dataDTOX);
                        }
                    }
                    Log.d(TAG, "toAction: b");
                } else if (!adConversionInfo.getH5Url().isEmpty()) {
                    Intent intent = new Intent(context, ZennoVikWebActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("actionUrl", adConversionInfo.getH5Url());
                    context.startActivity(intent);
                } else if (!adConversionInfo.getAppDownloadUrl().isEmpty()) {
                    String appName = adInfo.get(0).getAdBaseInfo().getAppInfo().getAppName();
                    downLoadManager.startDownload(context, adInfo.get(0).getAdConversionInfo().getAppDownloadUrl(), appName);
                    Toast.makeText(context, "正在下载...", Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, "toAction: ");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses two layers: ImageCacheKeyHasher.decode gives bytes whose default-charset text is a
     * hex string, parseHexStr2Byte turns it into ciphertext, and decodeAES decrypts that under a
     * fixed key. The result is null if decryption fails. "" comes back only on
     * UnsupportedEncodingException, while other runtime errors, such as NumberFormatException from
     * bad hex, reach the caller.
     */
    public String unSignParamsInfo(String params) {
        try {
            //测试base65解密
            String unBase65Sign = new String(ImageCacheKeyHasher.decode(params));
            Log.d(TAG, "unSignParamsInfo: unBase65Sign:" + unBase65Sign);

            // hexstring 2 byte
            byte[] bytes = ZennoVikBaseServer.parseHexStr2Byte(unBase65Sign);
            //参数解密
            String unSgin = decodeAES("YOUR_PARAMS_KEY1".getBytes(), bytes);
            Log.d(TAG, "unSignParamsInfo: unSign:" + unSgin);
            return unSgin;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * These four callback overrides have empty bodies, so a result or error delivered to an
     * instance of this exact class has no effect.
     */
    @Override
    public void executeResult(String tag, Object result) {


    }

    @Override
    public void execute(String tag, Object param) {

    }

    // 请求失败时调用
    @Override
    public void onError(String tag, int requestId, int state, Object[] params) {


    }

    @Override
    public void onSuccess(Object result, int requestId, Object[] params) {


    }



    /**
     * Always returns null here, whatever the arguments; being public and non-final, it can be
     * overridden.
     */
    public ZennoVikAdInfo readInterstitialCache(Context context, int cacheCount) {
        return null;
    }

}
