package unnamed;

/**
 * 用于迭代并转换源数据集合元素的迭代器。
 * 该类继承自BaseIterator，提供了一种迭代集合的方式，
 * 同时可以应用一个映射函数来转换每个元素。
 *
 * @param <R> 转换后的元素类型
 */
public class MappingIterator<R> extends BaseIterator<R> {
    // 源数据迭代器，用于遍历原始数据中的元素
    private final DoubleSeries.BaseIterator source;
    // 映射函数器，用于将源数据中的元素转换为目标类型R的元素
    private final Mapper<? extends R> mapper;

    /**
     * 构造函数，初始化迭代器和映射函数器
     * @param source 源数据迭代器，用于遍历原始数据
     * @param mapper 功能映射器，用于转换元素
     */
    public MappingIterator(DoubleSeries.BaseIterator source, Mapper<? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public R nextIteration() {
        return mapper.apply(source.nextInt());
    }
}
