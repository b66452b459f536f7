// Stand-in for the FFmpeg video-editing library: speed, reverse and merge, each handed to the ffmpeg
// program on a worker thread; the listener hears progress, then c() on exit code 0 or b() otherwise.
package d;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class c {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):([\\d.]+)");

    /** Which streams a speed change touches. */
    public enum e_2 { VIDEO, AUDIO, ALL }

    /** Merge options: output path, size, frame rate b, bit rate c (Mbit/s). */
    public static class d_2 {
        final String out;
        int width;
        int height;
        public int b;
        public int c;

        public d_2(String out) {
            this.out = out;
        }

        public d_2 h(int width) {
            this.width = width;
            return this;
        }

        public d_2 g(int height) {
            this.height = height;
            return this;
        }
    }

    public static void a(String in, String out, float rate, e_2 pts, d.e_2 l) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", in));
        if (pts != e_2.AUDIO) {
            Collections.addAll(args, "-filter:v", "setpts=PTS/" + rate, "-vsync", "passthrough");
        }
        if (pts != e_2.VIDEO) {
            Collections.addAll(args, "-filter:a", "atempo=" + rate);
        }
        args.add(out);
        run(args, 1 / rate, l);
    }

    public static void d(String in, String out, boolean video, boolean audio, d.e_2 l) {
        run(Arrays.asList("-i", in, video ? "-filter:v" : "-c:v", video ? "reverse" : "copy",
                audio ? "-filter:a" : "-c:a", audio ? "areverse" : "copy", out), 1, l);
    }

    public static void c(List<d.d_2> videos, d_2 o, d.e_2 l) {
        List<String> args = new ArrayList<>();
        StringBuilder graph = new StringBuilder();
        for (int i = 0; i < videos.size(); i++) {
            Collections.addAll(args, "-i", videos.get(i).path);
            graph.append(String.format(Locale.ROOT, "[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,"
                    + "pad=%2$d:%3$d:-1:-1,setsar=1,fps=%d[v%1$d];", i, o.width, o.height, o.b));
        }
        for (int i = 0; i < videos.size(); i++) {
            graph.append("[v").append(i).append(']');
        }
        graph.append("concat=n=").append(videos.size()).append(":v=1:a=0");
        Collections.addAll(args, "-filter_complex", graph.toString(), "-b:v", o.c + "M", o.out);
        run(args, 1, l);
    }

    private static void run(List<String> args, float span, d.e_2 l) {
        new Thread(() -> {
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
                        l.a((float) Math.min(1, Long.parseLong(line.substring(12)) / total));
                    }
                }
                if (p.waitFor() == 0) {
                    l.c();
                } else {
                    l.b();
                }
            } catch (Exception e) {
                l.b();
            }
        }).start();
    }
}
