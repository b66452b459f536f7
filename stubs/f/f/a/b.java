// Stand-in for the runtime-permission helper's callback: a() on denial, b() on grant.
package f.f.a;

import java.util.List;

public interface b {
    void a(List<String> permissions, boolean never);

    void b(List<String> permissions, boolean all);
}
