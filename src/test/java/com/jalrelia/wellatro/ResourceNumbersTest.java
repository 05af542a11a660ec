package com.jalrelia.wellatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Reads every number of the first commit's numbered R pieces ({@code R$id.java} ...) and whole R
 * classes back from the generated R, anim (0x7f01...) and attr (0x7f04...) included, which the
 * build trades back after aapt (see the README). Where the pieces give one name two numbers, or
 * one number two names, public.xml keeps one of them.
 */
public class ResourceNumbersTest {
    private static final Pattern FIELD =
            Pattern.compile("static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)");
    private static final Pattern NESTED = Pattern.compile("class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL);

    @Test
    public void everyFirstCommitNumberStandsInTheGeneratedR() throws Exception {
        Map<String, Set<Integer>> numbersByName = new HashMap<>();
        Map<Integer, Set<String>> namesByNumber = new HashMap<>();
        for (Path piece : pieces()) {
            String source = new String(Files.readAllBytes(piece), StandardCharsets.UTF_8);
            String file = piece.getFileName().toString();
            List<String[]> chunks = new ArrayList<>();
            if (file.startsWith("R$")) {
                chunks.add(new String[] {file.substring(2, file.length() - 5), source});
            } else {
                Matcher nested = NESTED.matcher(source);
                while (nested.find()) {
                    chunks.add(new String[] {nested.group(1), nested.group(2)});
                }
            }
            for (String[] chunk : chunks) {
                String type = chunk[0].equals("R") ? "color" : chunk[0];
                if (type.equals("styleable")) {
                    continue;
                }
                Matcher field = FIELD.matcher(chunk[1]);
                while (field.find()) {
                    String key = type + "/" + field.group(1);
                    int number = Integer.decode(field.group(2));
                    numbersByName.computeIfAbsent(key, k -> new HashSet<>()).add(number);
                    namesByNumber.computeIfAbsent(number, k -> new HashSet<>()).add(key);
                }
            }
        }
        assertTrue("no R pieces found", numbersByName.size() > 3000);
        int checked = 0;
        for (Map.Entry<String, Set<Integer>> entry : numbersByName.entrySet()) {
            Set<Integer> numbers = entry.getValue();
            boolean shared = numbers.size() > 1
                    || numbers.stream().anyMatch(n -> namesByNumber.get(n).size() > 1);
            Integer generated = generated(entry.getKey());
            if (shared) {
                // one of the names of a shared number holds it
                boolean held = false;
                for (int number : numbers) {
                    for (String name : namesByNumber.get(number)) {
                        Integer value = generated(name);
                        held |= value != null && value == number;
                    }
                }
                assertTrue(entry.getKey() + " nor its twin holds " + numbers, held);
            } else {
                assertEquals(entry.getKey(), numbers.iterator().next(), generated);
                checked++;
            }
        }
        assertTrue(checked > 3000);
    }

    private static Integer generated(String key) throws Exception {
        String[] parts = key.split("/");
        try {
            Class<?> type = Class.forName("com.jalrelia.wellatro.R$" + parts[0]);
            return type.getField(parts[1]).getInt(null);
        } catch (ClassNotFoundException | NoSuchFieldException e) {
            return null;
        }
    }

    private static List<Path> pieces() throws IOException {
        try (Stream<Path> files = Files.walk(Paths.get("src"))) {
            return files.filter(p -> {
                String name = p.getFileName().toString();
                return name.matches("R\\$\\w+\\.java") && !name.equals("R$styleable.java")
                        || p.endsWith(Paths.get("androidx/lifecycle/viewmodel/savedstate/R.java"))
                        || p.endsWith(Paths.get("com/belrenor/sdk/R.java"))
                        || p.endsWith(Paths.get("com/huawei/android/hms/openid2/R.java"));
            }).collect(Collectors.toList());
        }
    }
}
