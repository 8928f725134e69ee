package com.zalderix.walkietalkie.base.utils;

import java.util.Random;

/**
 * Random room names for the create-room screen's dice button: a descriptive word and a place word,
 * e.g. "晨光巡逻队".
 */
public final class NameUtil {

    private static final String[] FIRST = {
            "晨光", "朝阳", "星辰", "清风", "暖阳", "蓝天", "彩虹", "春风",
            "明月", "阳光", "青松", "白云", "金秋", "飞鸿", "启航", "同心"
    };

    private static final String[] SECOND = {
            "巡逻队", "护学岗", "守护队", "执勤组", "联络站", "小分队", "值班室", "服务队"
    };

    private static final Random RANDOM = new Random();

    private NameUtil() {
    }

    public static String generateName() {
        return FIRST[RANDOM.nextInt(FIRST.length)] + SECOND[RANDOM.nextInt(SECOND.length)];
    }
}
