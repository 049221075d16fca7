/*
 * Resolves the client version from manifest meta-data and the channel identity from entry names
 * inside the installed APK. Each is computed inside a supplier wrapped by Suppliers.memoize and
 * Suppliers.synchronizedSupplier and read through static getters. The channel lookup opens the APK
 * at the application's sourceDir and collects the first entry name under each of two META-INF
 * prefixes. It then parses semicolon-separated fields out of the channel entry's name, falling
 * back to defaultChannel when that fails or gives an incomplete result. Both suppliers reach the
 * package manager and application info through GlobalContext, so it has to be attached before the
 * first getter call.
 */
package com.cybevex.alstore.channel;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import lib.common.base.log.Logger;
import lib.common.base.util.core.GlobalContext;
import lib.common.base.util.core.prefs.SharedPreferenceHelper;
import lib.common.base.util.core.supplier.Suppliers;
import lib.common.base.util.core.supplier.ValueSupplier;
import lib.common.base.util.core.text.TextUtil;
import lib.common.base.util.core.tuple.ValuePair;

/**
 * 客户端版本与渠道信息配置
 */
public class ChannelConfig {
    /**
     * Pairs the client version with the test-server flag, both read from the application's
     * manifest meta-data.
     */
    private static final ValueSupplier<ValuePair<String, Boolean>> serverConfig = Suppliers.memoize(Suppliers.synchronizedSupplier(
            new ValueSupplier<ValuePair<String, Boolean>>() {
                @Override
                public ValuePair<String, Boolean> get() {
                    String clientVersion = "";
                    boolean isTest = false;

                    try {
                        // GET_META_DATA is what makes appInfo.metaData available; an exception
                        // anywhere in this block keeps the values assigned before it, so a failed
                        // package lookup yields an empty version and false.
                        ApplicationInfo appInfo = GlobalContext.getPackageManager().getApplicationInfo(
                                GlobalContext.getPackageName(), PackageManager.GET_META_DATA);
                        clientVersion = appInfo.metaData.getString("INKE_CLIENT_VERSION");
                        isTest = appInfo.metaData.getBoolean("IS_TEST_SERVER");
                        Logger.info("客户端版本号: %s, 是否是测试环境: %s", clientVersion, isTest);
                    } catch (Exception ignored) {
                    }

                    return ValuePair.of(clientVersion, isTest);
                }
            }));

    /**
     * 获取客户端版本号
     */
    public static String getClientVersion() {
        // Returns only the version half of the pair; a missing meta-data key gives null here
        // rather than the empty initial value.
        return serverConfig.get().first();
    }

    // Host 切换开关，创建后未保留
    static {
        Suppliers.memoize(Suppliers.synchronizedSupplier(
                new ValueSupplier<SharedPreferenceHelper.SPDataObserver>() {
                    @Override
                    public SharedPreferenceHelper.SPDataObserver get() {
                        return SharedPreferenceHelper.observeBoolean("sp_key_host_switch", false);
                    }
                }));
    }

    /**
     * 获取渠道号
     */
    public static String getChannelCode() {
        // Gives the default channel's channelCode when the APK carries no valid channel entry.
        return channelInfo.get().channelCode;
    }

    public static ChannelInfo getChannelInfo() {
        return channelInfo.get();
    }

    /**
     * Constructor order is licenceId, adCode, channelCode; this instance is returned whenever the
     * APK yields nothing that passes ChannelInfo.isValid.
     */
    private static final ChannelInfo defaultChannel =
            new ChannelInfo("YOUR_LICENCE_ID", "JZG79601", "TG79601");

    private static final ValueSupplier<ChannelInfo> channelInfo =
            Suppliers.memoize(Suppliers.synchronizedSupplier(
                    new ValueSupplier<ChannelInfo>() {
                        @Override
                        public ChannelInfo get() {
                            ChannelInfo defaultInfo = defaultChannel;

                            // Any exception while reading the APK, or a parsed info missing its
                            // licence, ad code or channel code, leaves the default in place.
                            try {
                                ChannelInfo info = readChannelInfoFromApk();
                                Logger.debug("从apk中读取到渠道信息 info: %s", info);
                                // An info whose adMasterChannelId is empty still counts as valid,
                                // since isValid does not look at that field.
                                if (ChannelInfo.isValid(info)) {
                                    defaultInfo = info;
                                }
                            } catch (Exception e) {
                                Log.e("InkeConfig", e.toString());
                            }
                            return defaultInfo;
                        }
                    }));

    /**
     * Slot 0 of the entry array holds the channel entry and slot 1 the ad-master entry, matching
     * the order of the prefixes passed in; returns null when the channel entry name has fewer than
     * three fields.
     */
    private static ChannelInfo readChannelInfoFromApk() {
        String apkPath = GlobalContext.getApplicationInfo().sourceDir;
        Logger.debug("从apk: %s", apkPath);
        String[] channelEntries = ChannelInfo.findChannelEntries(apkPath,
                new String[]{"META-INF/channel_", "META-INF/adm_channel_"});
        ChannelInfo channelInfo = ChannelInfo.parseChannelInfo(channelEntries[0]);
        // The ad-master id is attached only to a successfully parsed info, and only when an
        // adm_channel_ entry was found.
        if (channelInfo != null && !TextUtil.isNullOrEmpty(channelEntries[1])) {
            channelInfo.adMasterChannelId = ChannelInfo.parseAdMasterChannelId(channelEntries[1]);
        }
        return channelInfo;
    }

    /**
     * Plain holder whose fields are read directly by ChannelInfoHandler and written by
     * readChannelInfoFromApk.
     */
    static final class ChannelInfo {

        String licenceId;
        String adCode;
        String channelCode;
        String adMasterChannelId;

        ChannelInfo(String licenceId, String adCode, String channelCode) {
            this.licenceId = licenceId;
            this.adCode = adCode;
            this.channelCode = channelCode;
        }

        static boolean isValid(ChannelInfo channelInfo) {
            return channelInfo != null && !TextUtil.isEmpty(channelInfo.licenceId)
                    && !TextUtil.isEmpty(channelInfo.adCode)
                    && !TextUtil.isEmpty(channelInfo.channelCode);
        }

        /**
         * 在 apk 中查找以各前缀开头的第一个条目名
         */
        static String[] findChannelEntries(String apk, String[] entryPrefixes) {
            // Each slot i starts null and receives the first entry name, in zip enumeration order,
            // that starts with entryPrefixes[i]; unmatched slots stay null.
            String[] result = new String[entryPrefixes.length];
            ZipFile zipFile = null;

            try {
                int number = 0;
                zipFile = new ZipFile(apk);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();

                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    if (entry != null) {
                        String name = entry.getName();

                        for (int i = 0; i < entryPrefixes.length; ++i) {
                            // A name fills at most one slot, the first still-empty one whose
                            // prefix matches, and number counts the filled slots.
                            if (TextUtil.isNullOrEmpty(result[i]) && name.startsWith(entryPrefixes[i])) {
                                result[i] = name;
                                ++number;
                                break;
                            }
                        }

                        // Stops scanning once every prefix has a match, so the rest of the APK is
                        // not enumerated.
                        if (number == entryPrefixes.length) {
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                // An IOException is only printed; slots found up to that point are still returned,
                // and the zip is closed either way.
                e.printStackTrace();
            } finally {
                closeZipFile(zipFile);
            }

            return result;
        }

        /**
         * Strips the META-INF/channel_ prefix, splits the rest on semicolons and reads ad code,
         * channel code and licence in that order: "META-INF/channel_A1;C2;L3" gives adCode A1,
         * channelCode C2 and licenceId L3. Extra fields are ignored. Fewer than three fields
         * returns null, and because split drops trailing empty strings, "A1;C2;" counts as two.
         */
        static ChannelInfo parseChannelInfo(String channelEntry) {
            ChannelInfo channelInfo = null;
            if (!TextUtil.isEmpty(channelEntry)) {
                channelEntry =
                        channelEntry.substring("META-INF/channel_".length(), channelEntry.length());
            }

            String[] infoFields = channelEntry.split(";");
            if (infoFields.length >= 3) {
                String adCode = infoFields[0];
                String channel = infoFields[1];
                String licence = infoFields[2];
                channelInfo = new ChannelInfo(licence, adCode, channel);
            }

            return channelInfo;
        }

        /**
         * Returns what follows the META-INF/adm_channel_ prefix, so "META-INF/adm_channel_X9"
         * gives X9; an empty name gives null.
         */
        static String parseAdMasterChannelId(String channelEntry) {
            if (!TextUtil.isEmpty(channelEntry)) {
                return channelEntry.substring("META-INF/adm_channel_".length(),
                        channelEntry.length());
            }

            return null;
        }

        /**
         * A failure to close is logged, not thrown, so it cannot replace the result of
         * findChannelEntries.
         */
        private static void closeZipFile(ZipFile zipFile) {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    Logger.error(e, "关闭ZipFile发生异常");
                }

            }
        }

        @Override
        public String toString() {
            // Used by the debug log in the channelInfo supplier to show all four fields.
            return "{licenceId:'" + this.licenceId + "',adCode:'" + this.adCode
                    + "',channelCode:'" + this.channelCode + "',adMasterChannelId:'"
                    + this.adMasterChannelId + "'}";
        }
    }

}
