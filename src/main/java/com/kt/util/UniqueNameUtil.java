/*
 * Builds a name from up to four parts, in the fixed order prefix, epoch millis, digest of a seed
 * and suffix, skipping any null part. createUniqueNameInfo captures the current time and a random
 * long as the seed, and createUniqueName concatenates the parts.
 */
package com.kt.util;

import org.apache.commons.lang.math.RandomUtils;

public class UniqueNameUtil {

    public static final String KEY_PREFIX = "prefix";
    public static final String KEY_EPOCH = "epoch";
    public static final String KEY_SEED = "seed";
    public static final String KEY_SUFFIX = "suffix";

    protected UniqueNameUtil() {}

    public static UniqueNameInfo createUniqueNameInfo(String prefix, String suffix) {
        UniqueNameInfo ret = new UniqueNameInfo();
        ret.prefix = prefix;
        ret.epoch = System.currentTimeMillis();
        // The seed is kept as the decimal text of a random long, and only its md5 digest appears
        // in the name.
        ret.seed = Long.toString(RandomUtils.nextLong());
        ret.suffix = suffix;
        return ret;
    }

    public static String createUniqueName(UniqueNameInfo uniqNameInfo) {
        return createUniqueName(
                uniqNameInfo.prefix,
                uniqNameInfo.epoch,
                uniqNameInfo.seed,
                uniqNameInfo.suffix);
    }

    public static String createUniqueName(String prefix, Long epoch, String seed, String suffix) {

        StringBuilder sb = new StringBuilder();
        if (prefix != null) {
            sb.append(prefix);
        }
        if (epoch != null) {
            // The epoch is appended as plain decimal digits, with no separator.
            sb.append(epoch);
        }
        if (seed != null) {
            sb.append(DigestUtil.md5(seed));
        }
        if (suffix != null) {
            sb.append(suffix);
        }
        return sb.toString();
    }

    public static class UniqueNameInfo {

        public String prefix;

        public Long epoch;

        public String seed;

        public String suffix;
    }

}
