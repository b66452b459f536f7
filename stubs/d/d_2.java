// Stand-in for the FFmpeg video-editing library's input video (a file path).
package d;

public class d_2 {
    final String path;

    public d_2(String path) {
        this.path = path;
    }
}
