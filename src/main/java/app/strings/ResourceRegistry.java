/*
 * Holds static lazy values created from indexed factories; static initializers run in textual
 * order, so firstResource is built before the block, and the two logo fields use
 * ComposeResourceFactory's image cases 0 and 1.
 */
package app.strings;

import app.coroutines.DispatcherScope;
import app.lazy.LazyValue;
import app.websocket.ResourceFactory;

public abstract class ResourceRegistry {
    public static final LazyValue firstResource = DispatcherScope.lazy(new ResourceFactory(22));
    public static final LazyValue secondResource;
    public static final LazyValue alipayRoundLogo; // 支付宝logo-圆形
    public static final LazyValue greenLogo; // 绿色logo

    static {
        DispatcherScope.lazy(new ResourceFactory(23));
        DispatcherScope.lazy(new ResourceFactory(24));
        // Index 25 here is interpreted by ResourceFactory, not by ComposeResourceFactory, so the
        // two index ranges are separate.
        secondResource = DispatcherScope.lazy(new ResourceFactory(25));
        DispatcherScope.lazy(new ResourceFactory(26));
        DispatcherScope.lazy(new ResourceFactory(27));
        DispatcherScope.lazy(new ResourceFactory(28));
        DispatcherScope.lazy(new ResourceFactory(29));
        alipayRoundLogo = DispatcherScope.lazy(new ComposeResourceFactory(0));
        greenLogo = DispatcherScope.lazy(new ComposeResourceFactory(1));
    }
}
