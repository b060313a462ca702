package unnamed;

/**
 * 上报数据对象的基类，由 EventReporter.reportObject 整体上报
 */
public class ReportableObject {
}
