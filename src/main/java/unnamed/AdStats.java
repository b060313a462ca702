/*
 * Adds no members to ReportRecord, serving only as a distinct subtype of it.
 */
package unnamed;

public class AdStats extends ReportRecord{

}
