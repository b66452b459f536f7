// Stand-in for the FFmpeg video-editing library's job listener: a() progress 0..1, b() failure, c() success.
package d;

public interface e_2 {
    void a(float progress);

    void b();

    void c();
}
