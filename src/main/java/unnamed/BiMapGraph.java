package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableBiMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * 基于双向映射（BiMap）实现的图结构，提供节点与边之间的双向查找功能。
 * <p>
 * 该类是 MapBackedLookup 的具体实现，使用双向 Map（BiMapStore）作为底层存储，
 * 支持通过边查找节点（父类功能）和通过节点查找边（本类额外实现的功能）。
 *
 * @param <N> 图中节点的类型
 * @param <E> 图中边的类型
 * @see MapBackedLookup
 */
public final class BiMapGraph<N, E> extends MapBackedLookup<N, E> {
    /**
     * 构造函数，使用给定的双向 Map 初始化图结构。
     *
     * @param backingMap 底层存储用的双向 Map，实现边到节点的映射
     */
    public BiMapGraph(Map<E, N> backingMap) {
        super(backingMap);
    }

    /**
     * 创建一个初始状态为空的 BiMapGraph 实例。
     * <p>
     * 使用 Guava 的 HashBiMap.create() 创建双向 Map。
     *
     * @param <N> 图中节点的类型
     * @param <E> 图中边的类型
     * @return 空的 BiMapGraph 实例
     */
    public static <N, E> BiMapGraph<N, E> create() {
        HashBiMap<E, N> backingMap = HashBiMap.create(2);
        return new BiMapGraph<N, E>(backingMap);
    }

    /**
     * 使用给定的映射创建 BiMapGraph 实例。
     *
     * @param mapping 初始边到节点的映射关系
     * @param <N>     图中节点的类型
     * @param <E>     图中边的类型
     * @return 包含给定映射的 BiMapGraph 实例
     */
    public static <N, E> BiMapGraph<N, E> copyOf(Map<E, N> mapping) {
        ImmutableBiMap<E, N> copy = ImmutableBiMap.copyOf(mapping);
        return new BiMapGraph<N, E>(copy);
    }

    /**
     * 返回图中所有节点的不可变视图。
     * <p>
     * 通过底层 BiMapStore 的 values() 方法获取所有节点，并封装为不可修改集合。
     *
     * @return 包含所有节点的不可修改集合
     * @throws ClassCastException 如果底层 Map 不是 BiMapStore 类型
     */
    @Override
    public Set<N> nodes() {
        Set<N> result = ((BiMap<E, N>) backingMap).values();
        return Collections.unmodifiableSet(result);
    }

    /**
     * 返回图中与指定节点关联的所有边。
     * <p>
     * 通过底层 BiMapStore 的 inverse() 方法获取节点到边的反向查找视图，
     * 并封装为支持键集合视图的 InverseKeySet。
     *
     * @param node 需要查询关联边的节点
     * @return 与指定节点关联的所有边组成的集合视图
     * @throws ClassCastException 如果底层 Map 不是 BiMapStore 类型
     * @see InverseKeySet
     */
    @Override
    public Set<E> edgesOf(N node) {
        return new InverseKeySet<N, E>(((BiMap<E, N>) backingMap).inverse(), node);
    }
}
