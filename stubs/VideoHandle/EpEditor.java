// Stand-in for the EpMedia video-editing library (EpEditor): speed, reverse and merge, each handed to the
// ffmpeg program on a worker thread; the listener hears progress, then onSuccess() on exit code 0, or
// onFailure() otherwise with the output file removed.
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This stub starts the ffmpeg program found on the PATH as a separate process, unlike EpMedia,
 * which runs its own bundled native ffmpeg inside the app.
 */
public class EpEditor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):([\\d.]+)");

    /** Which streams a speed change touches. */
    public enum PTS { ALL }

    /** Merge options: output path, size, frame rate, bit rate (Mbit/s). */
    public static class OutputOption {
        final String out;
        int width;
        int height;
        public int frameRate;
        public int bitRate;

        public OutputOption(String out) {
            this.out = out;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public static void changePTS(String in, String out, float rate, PTS pts, OnEditorListener l) {
        String tempo = "";
        float left = rate;
        for (; left > 0 && left < 0.5f; left *= 2) {
            tempo += "atempo=0.5,";
        }
        run(Arrays.asList("-i", in, "-filter:v", "setpts=PTS/" + rate, "-vsync", "passthrough",
                "-filter:a", tempo + "atempo=" + left, out), out, 1 / rate, l);
    }

    public static void reverse(String in, String out, boolean video, boolean audio, OnEditorListener l) {
        run(Arrays.asList("-i", in, video ? "-filter:v" : "-c:v", video ? "reverse" : "copy",
                audio ? "-filter:a" : "-c:a", audio ? "areverse" : "copy", out), out, 1, l);
    }

    public static void merge(List<EpVideo> videos, OutputOption o, OnEditorListener l) {
        new Thread(() -> {
            boolean sound = true;
            List<String> args = new ArrayList<>();
            StringBuilder graph = new StringBuilder();
            for (int i = 0; i < videos.size(); i++) {
                sound &= hasSound(videos.get(i).path);
                Collections.addAll(args, "-i", videos.get(i).path);
                graph.append(String.format(Locale.ROOT, "[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,"
                        + "pad=%2$d:%3$d:-1:-1,setsar=1,fps=%d[v%1$d];", i, o.width, o.height, o.frameRate));
            }
            for (int i = 0; i < videos.size(); i++) {
                graph.append("[v").append(i).append(']').append(sound ? "[" + i + ":a]" : "");
            }
            graph.append("concat=n=").append(videos.size()).append(":v=1:a=").append(sound ? 1 : 0);
            Collections.addAll(args, "-filter_complex", graph.toString(), "-b:v", o.bitRate + "M", o.out);
            exec(args, o.out, 1, l);
        }).start();
    }

    private static boolean hasSound(String path) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a",
                    "-show_entries", "stream=index", "-of", "csv=p=0", path).start();
            boolean found = p.getInputStream().read() != -1;
            p.waitFor();
            return found;
        } catch (Exception e) {
            return false;
        }
    }

    private static void run(List<String> args, String out, float span, OnEditorListener l) {
        new Thread(() -> exec(args, out, span, l)).start();
    }

    private static void exec(List<String> args, String out, float span, OnEditorListener l) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-nostats", "-progress", "pipe:1"));
        cmd.addAll(args);
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            double total = 0;
            for (String line; (line = reader.readLine()) != null; ) {
                Matcher m = DURATION.matcher(line);
                if (m.find()) {
                    total += (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                            + Double.parseDouble(m.group(3))) * 1e6 * span;
                } else if (line.matches("out_time_us=\\d+") && total > 0) {
                    l.onProgress((float) Math.min(1, Long.parseLong(line.substring(12)) / total));
                }
            }
            if (p.waitFor() == 0) {
                l.onSuccess();
                return;
            }
        } catch (Exception e) {
        }
        new File(out).delete();
        l.onFailure();
    }
}
