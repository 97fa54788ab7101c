/*
 * Generic presenter contract: a view of type V is attached, and destroy ends the presenter.
 */
package eagle.xiaoxing.expert.base;

public interface Presenter<V> {

    void attachView(V v);

    void destroy();
}
