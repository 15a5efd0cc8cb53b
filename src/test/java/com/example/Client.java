package com.example;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Runs the stand-in client in a JVM of its own, as the README starts it, with the local player
 * "Me" and the given lines on stdin. Answers what it printed, stdout and stderr in order.
 */
final class Client {
    private Client() {
    }

    static String run(String... lines) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.StandInClient", "Me")
                .redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return output;
    }

    /** The lines `state` printed, in order. */
    static List<String> states(String output) {
        return output.lines().filter(line -> line.startsWith("screen ")).collect(Collectors.toList());
    }
}
