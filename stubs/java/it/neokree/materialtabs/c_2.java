// Stand-in for the MaterialTabs library's tab listener (it.neokree.materialtabs, not served), under
// the obfuscated name the code uses: a = tab selected, b = tab reselected, c = tab unselected.
package it.neokree.materialtabs;

public interface c_2 {
    void a(a tab);

    void b(a tab);

    void c(a tab);
}
