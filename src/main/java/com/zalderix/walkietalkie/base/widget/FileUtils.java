/*
 * Replaces every occurrence of one literal string with another in a text file. It reads the whole
 * file into memory, runs String.replace on it, and overwrites the file with the result. I/O
 * failures are printed and not thrown.
 */
package com.zalderix.walkietalkie.base.widget;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {

    /**
     * 修改指定文件内容
     *
     * @param filePath 文件路径
     * @param file_old 旧字符串
     * @param file_new 新字符串
     */
    public static void changeContent(String filePath, String file_old, String file_new) {
        String fileContent = readFileContent(filePath);
        // A failed read returns null, so nothing is written and the file is left unchanged.
        if (fileContent == null) return;
        fileContent = replaceCharacters(fileContent, file_old, file_new);
        writeFileContent(filePath, fileContent);
    }

    /**
     * 读取文件内容
     *
     * @param filePath 文件路径
     */
    private static String readFileContent(String filePath) {
        StringBuilder contentBuilder = new StringBuilder();
        // FileReader and FileWriter use the platform default charset.
        try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
            String line;
            // readLine drops line terminators and each line gets "\n" back, so CRLF endings become
            // LF and a final newline is added even when the file had none.
            while ((line = reader.readLine()) != null) {
                contentBuilder.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return contentBuilder.toString();
    }

    /**
     * 替换字符
     *
     * @param original 替换前字符串
     * @param toReplace 旧字符串
     * @param replaceWith 新字符串
     */
    private static String replaceCharacters(String original, String toReplace, String replaceWith) {
        // Matches literally rather than as a regex and substitutes non-overlapping occurrences
        // left to right, e.g. replacing "aa" with "b" in "aaa" gives "ba".
        return original.replace(toReplace, replaceWith);
    }

    /**
     * 写入文件内容
     *
     * @param filePath 文件路径
     * @param content 写入的字符串
     */
    private static void writeFileContent(String filePath, String content) {
        // FileWriter truncates the file on opening, so if the write then fails the file may be
        // left empty or partly written.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(filePath))) {
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
