/*
 * Checks the shape and numbers of PointTextHolder's static help texts. text1 must be
 * question-and-answer blocks followed by two labelled paragraphs, text2's exchange and withdrawal
 * figures must agree with each other, and text3 must work as a format string for a per-share point
 * count. Two helpers build the labelled-paragraph pattern and pull the first captured integer out
 * of text2. The last test overwrites the shared static fields and restores them in finally, so the
 * other tests still see the original texts.
 */
package com.meltarex.shoppingguide.page.point.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class PointTextHolderTest {

    @Test
    public void faqAnswersEachQuestionAndExplainsBothEstimates() {
        String[] parts = PointTextHolder.text1.split("\n\n");
        assertEquals(6, parts.length);
        for (int i = 0; i < 4; i++) {
            // Each of the first four blocks needs a question line ending in a full-width question
            // mark, then an answer; (?s) lets the answer span several lines.
            assertTrue(parts[i], parts[i].matches("(?s)Q：[^\n]+？\nA：.+"));
        }
        assertTrue(parts[4].matches(headed("本月预估积分")));
        assertTrue(parts[5].matches(headed("今日预估积分")));
    }

    @Test
    public void cashExampleAgreesWithItsRules() {
        int ratePoints = number("(\\d+)积分=\\d+元");
        int rateYuan = number("\\d+积分=(\\d+)元");
        int exchangeFloor = number("(\\d+)积分起兑");
        int withdrawalFloor = number("最低提现额度为(\\d+)元");
        int balance = number("有(\\d+)积分时");
        int exchanged = number("可以兑换(\\d+)元");
        int withdrawable = number("最高可提现(\\d+)元");

        // the rules: 100 points per yuan, 1000-point exchange floor, 1-yuan withdrawal floor
        assertEquals(100, ratePoints);
        assertEquals(1, rateYuan);
        assertEquals(1000, exchangeFloor);
        assertEquals(1, withdrawalFloor);

        assertTrue(balance >= exchangeFloor);
        // Cross-multiplying avoids integer division: at 100 points per yuan, a 1000-point balance
        // must give 10 yuan, since 1000*1 == 10*100.
        assertEquals(balance * rateYuan, exchanged * ratePoints);
        assertTrue(exchanged >= withdrawalFloor);
        assertEquals(exchanged, withdrawable);
    }

    @Test
    public void shareRewardShowsTheGivenPoints() {
        String text = String.format(PointTextHolder.text3, 37);
        // Unfilled specifiers would already throw in format, so a surviving % can only come from
        // an escaped %% in text3.
        assertFalse(text.contains("%"));
        for (String line : text.split("\n")) {
            if (line.startsWith("每成功分享一次")) {
                assertTrue(line, line.contains(" 37 积分"));
                // Only the first line starting with the per-share sentence is checked.
                return;
            }
        }
        throw new AssertionError("no per-share sentence in " + text);
    }

    @Test
    public void shareStatsAndInviteTextsExplainAndCanBeReplaced() {
        assertTrue(PointTextHolder.text4.matches(headed("总分享成功数")));
        assertTrue(PointTextHolder.text5.matches(headed("本月分享成功数")));
        assertTrue(PointTextHolder.text6.matches(headed("累计积分")));
        // Optional leading whitespace, then item 1; (?s) lets item 2 run to the end.
        assertTrue(PointTextHolder.text7.matches("(?s)\\s*1\\. .+\n2\\. .+"));
        for (String count : new String[]{"全部用户：", "有效人数：", "「邀请人数」："}) {
            assertTrue(count, PointTextHolder.text8.contains(count));
        }

        String[] before = {PointTextHolder.text4, PointTextHolder.text5, PointTextHolder.text6,
                PointTextHolder.text7, PointTextHolder.text8};
        try {
            PointTextHolder.text4 = "a";
            PointTextHolder.text5 = "b";
            PointTextHolder.text6 = "c";
            PointTextHolder.text7 = "d";
            PointTextHolder.text8 = "e";
            assertEquals("abcde", PointTextHolder.text4 + PointTextHolder.text5 + PointTextHolder.text6
                    + PointTextHolder.text7 + PointTextHolder.text8);
        } finally {
            PointTextHolder.text4 = before[0];
            PointTextHolder.text5 = before[1];
            PointTextHolder.text6 = before[2];
            PointTextHolder.text7 = before[3];
            PointTextHolder.text8 = before[4];
        }
    }

    private static String headed(String label) {
        // The label, a full-width colon, a line break and one non-empty line; because matches()
        // covers the whole string, any further line fails.
        return label + "：\n[^\n]+";
    }

    private static int number(String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(PointTextHolder.text2);
        // find() takes the first match anywhere in text2, and the assertion message names the
        // regex that failed.
        assertTrue(regex, matcher.find());
        return Integer.parseInt(matcher.group(1));
    }
}
