// Stand-in for Yandex DivKit internals (com.yandex.div), shrunk names the constraintlayout-state dispatchers name: the error logger holder and its callback a_2.
package h9;

public class c_2 {
    public static final Object a = new Object();

    public interface a_2 {
        void g(r9.f_2 error);
    }
}
