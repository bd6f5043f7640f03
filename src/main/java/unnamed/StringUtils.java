/*
 * Two string helpers: one builds a random lowercase alphanumeric string, and one replaces each
 * uppercase letter or digit with its decimal character code, joined without separators.
 */
package unnamed;

import java.util.HashMap;

public class StringUtils {

    public static String randomString(int len) {
        String SOURCE = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder randString = new StringBuilder();
        // Runs exactly len times for a positive len and yields an empty string for zero.
        while (len-- != 0) {
            // Math.random() is below 1, so the cast gives an index from 0 to 35 over the 36 source
            // characters.
            int character = (int)(Math.random()*SOURCE.length());
            randString.append(SOURCE.charAt(character));
        }
        return randString.toString();
    }

    public static String encodeToAscii(String str) {
        String ascii = "";
        HashMap<String, String> charCode = new HashMap<>();
        charCode.put("A", "65");
        charCode.put("B", "66");
        charCode.put("C", "67");
        charCode.put("D", "68");
        charCode.put("E", "69");
        charCode.put("F", "70");
        charCode.put("G", "71");
        charCode.put("H", "72");
        charCode.put("I", "73");
        charCode.put("J", "74");
        charCode.put("K", "75");
        charCode.put("L", "76");
        charCode.put("M", "77");
        charCode.put("N", "78");
        charCode.put("O", "79");
        charCode.put("P", "80");
        charCode.put("Q", "81");
        charCode.put("R", "82");
        charCode.put("S", "83");
        charCode.put("T", "84");
        charCode.put("U", "85");
        charCode.put("V", "86");
        charCode.put("W", "87");
        charCode.put("X", "88");
        charCode.put("Y", "89");
        charCode.put("Z", "90");
        charCode.put("0", "48");
        charCode.put("1", "49");
        charCode.put("2", "50");
        charCode.put("3", "51");
        charCode.put("4", "52");
        charCode.put("5", "53");
        charCode.put("6", "54");
        charCode.put("7", "55");
        charCode.put("8", "56");
        charCode.put("9", "57");
        // Codes are joined with no separator, so "A1" gives "6549". A character missing from the
        // table, such as a lowercase letter, makes get return null, and string concatenation then
        // appends the text "null".
        char[] chars = str.toCharArray();
        for (char aChar : chars) {
            ascii += charCode.get(String.valueOf(aChar));
        }
        return ascii;
    }
}
