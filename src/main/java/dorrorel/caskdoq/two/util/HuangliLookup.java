/*
 * Answers almanac lookups by key from a map that is filled on the first call to get, by parsing a
 * tab-separated resource. The method is synchronized, so concurrent first calls parse the file
 * only once.
 */
package dorrorel.caskdoq.two.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import dorrorel.caskdoq.two.entity.HuangliEntity;

/**
 * The almanac of each lunar day, keyed as CalenderFragment builds keys, read once from huangli.tsv
 * beside this class: key, 宜, 忌 and 冲, tab-separated.
 */
public final class HuangliLookup {
    /**
     * Stays null until the first get; after that it is filled once and never reloaded.
     */
    private static Map<String, HuangliEntity> entries;

    public static synchronized HuangliEntity get(String key) {
        if (entries == null) {
            entries = new HashMap<>();
            // getResourceAsStream with a bare name resolves relative to this class's package.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    HuangliLookup.class.getResourceAsStream("huangli.tsv"), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    // Each line needs at least four tab-separated fields, or the index reads below
                    // throw. If a key repeats, the later line replaces the earlier one.
                    String[] parts = line.split("\t");
                    HuangliEntity entity = new HuangliEntity();
                    entity.setNongli(parts[0]);
                    entity.setYi(parts[1]);
                    entity.setJi(parts[2]);
                    entity.setChong(parts[3]);
                    entries.put(parts[0], entity);
                }
            } catch (IOException e) {
                // The read failure is rethrown unchecked because get declares no checked
                // exceptions.
                throw new UncheckedIOException(e);
            }
        }
        // An unknown key returns null.
        return entries.get(key);
    }
}
