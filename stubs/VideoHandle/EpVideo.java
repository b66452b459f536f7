// Stand-in for the EpMedia video-editing library's input video (a file path).
package VideoHandle;

public class EpVideo {
    final String path;

    public EpVideo(String path) {
        this.path = path;
    }
}
