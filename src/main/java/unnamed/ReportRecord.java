/*
 * Holds one record's text, numeric, JSON and linked-object values in private fields, and every
 * field has one getter and one setter. Each accessor reads or writes a single field between two
 * System.currentTimeMillis() calls. It then prints the elapsed milliseconds with decoded text only
 * when that span exceeds a fixed threshold. No accessor validates, converts or copies its value,
 * so null goes in and comes out unchanged, and objects passed to setters stay shared with the
 * caller. Calls may come in any order, and a getter whose setter never ran returns null.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Mutable holder with no declared constructor, so the default no-argument constructor leaves every
 * field null until a setter runs.
 */
public class ReportRecord
{
	/**
	 * Twelve text fields share one declaration with no defaults, and getters return whatever
	 * reference was last set, including null or empty text.
	 */
	private String
			path,
			url,
			code,
			label,
			title,
			summary,
			link,
			tag,
			description,
			subtitle,
			comment,
			name;

	/**
	 * These are boxed Double values, so an unset value reads back as null, and assigning
	 * getPercent() or getAverage() to a primitive double throws NullPointerException until the
	 * matching setter has stored a value.
	 */
	private Double percent, average;
	/**
	 * Boxed Integer values: comparing two getters' results with == tests identity, which holds for
	 * small cached values such as 5 but not for values such as 1000, so compare with equals or
	 * unbox first.
	 */
	private Integer rank, maxSize, totalCount, pageSize;
	/**
	 * Both Long fields also accept null, so setTimestamp(null) or setCount(null) is stored and
	 * later returned as null.
	 */
	private Long count, timestamp;
	/**
	 * The org.json object is kept by reference, so entries a caller adds after setExtra are
	 * visible through getExtra, and edits made through getExtra's result change what this record
	 * holds.
	 */
	private JSONObject extra;
	/**
	 * Three slots of the same type; the setters store whatever object is passed, so one
	 * Contributor instance may fill several slots at once.
	 */
	private Contributor parent, owner, author;
	/**
	 * Single nested object, stored and returned by reference like the Contributor fields.
	 */
	private ReportInfo detail;


	/**
	 * Reads the field into retval before the elapsed check, so the timing and any print never
	 * change the value returned.
	 */
	public Long getTimestamp() {
		// startTime is taken just before the field read, so elapsed covers only that read and the
		// clock calls themselves.
		long startTime = System.currentTimeMillis();
		Long retval = timestamp;
		// currentTimeMillis follows the wall clock, so if the system clock is set back between the
		// two reads, elapsed comes out negative and never passes the check below.
		long elapsed = System.currentTimeMillis() - startTime;
		// Worked case: a read that finishes within the same millisecond gives elapsed 0, and 0 >
		// 1717729139521 is false, so nothing is printed and retval is returned; when the test does
		// pass, the print happens before the return.
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	/**
	 * Stores the given Contributor as author with no null check, so passing null clears it and
	 * getAuthor then returns null.
	 */
	public void setAuthor(Contributor a) {
		long startTime = System.currentTimeMillis();
		author = a;
		long elapsed = System.currentTimeMillis() - startTime;
		// Same threshold test as in every accessor; the print branch runs only when elapsed is
		// larger and never undoes the assignment above.
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	/**
	 * Returns title exactly as last set, with no trimming or defaulting, so an empty string and
	 * null stay distinct.
	 */
	public String getTitle() {
		long startTime = System.currentTimeMillis();
		String retval = title;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	/**
	 * Returns the stored ReportInfo instance itself, so changes one caller makes to it are seen by
	 * every later caller of getDetail.
	 */
	public ReportInfo getDetail() {
		long startTime = System.currentTimeMillis();
		ReportInfo retval = detail;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	/**
	 * A null result means setMaxSize was never called or was called with null; no positive-value
	 * rule is applied here.
	 */
	public Integer getMaxSize() {
		long startTime = System.currentTimeMillis();
		Integer retval = maxSize;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	/**
	 * Returns percent unchanged, with no scaling or range limit, so 0.5 and 50.0 both come back
	 * exactly as given.
	 */
	public Double getPercent() {
		long startTime = System.currentTimeMillis();
		Double retval = percent;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	/**
	 * Returns the same instance that was passed to setAuthor.
	 */
	public Contributor getAuthor() {
		long startTime = System.currentTimeMillis();
		Contributor retval = author;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	/**
	 * No relation to totalCount or maxSize is checked; each of these getters reads only its own
	 * field.
	 */
	public Integer getPageSize() {
		long startTime = System.currentTimeMillis();
		Integer retval = pageSize;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	/**
	 * The parameter shadows the field, so the this. prefix is what makes the assignment write the
	 * field instead of reassigning the parameter.
	 */
	public void setSummary(String summary) {
		long startTime = System.currentTimeMillis();
		this.summary = summary;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	/**
	 * average is not derived from other fields and holds only what setAverage last stored.
	 */
	public Double getAverage() {
		long startTime = System.currentTimeMillis();
		Double retval = average;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	/**
	 * Returns link as stored; no format check happens on the way in or out.
	 */
	public String getLink() {
		long startTime = System.currentTimeMillis();
		String retval = link;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	/**
	 * Replaces any earlier parent outright, and this class keeps no reference to the previous
	 * object.
	 */
	public void setParent(Contributor parent) {
		long startTime = System.currentTimeMillis();
		this.parent = parent;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	public String getTag() {
		long startTime = System.currentTimeMillis();
		String retval = tag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	/**
	 * Takes an Integer, so setRank(3) autoboxes the literal; null is accepted as well.
	 */
	public void setRank(Integer rank) {
		long startTime = System.currentTimeMillis();
		this.rank = rank;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	/**
	 * totalCount is an Integer while count is a Long; they are separate fields and neither is
	 * computed from the other.
	 */
	public Integer getTotalCount() {
		long startTime = System.currentTimeMillis();
		Integer retval = totalCount;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	public String getSubtitle() {
		long startTime = System.currentTimeMillis();
		String retval = subtitle;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	/**
	 * An int argument does not autobox to Long, so a caller must pass a long value such as
	 * setCount(7L) or a Long.
	 */
	public void setCount(Long count) {
		long startTime = System.currentTimeMillis();
		this.count = count;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	public void setLink(String link) {
		long startTime = System.currentTimeMillis();
		this.link = link;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	/**
	 * path is read on its own and is not built from url, link or name.
	 */
	public String getPath() {
		long startTime = System.currentTimeMillis();
		String retval = path;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	public void setSubtitle(String subtitle) {
		long startTime = System.currentTimeMillis();
		this.subtitle = subtitle;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	/**
	 * owner is independent of author and parent, so setting it leaves those two untouched.
	 */
	public void setOwner(Contributor owner) {
		long startTime = System.currentTimeMillis();
		this.owner = owner;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	public void setTag(String tag) {
		long startTime = System.currentTimeMillis();
		this.tag = tag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	public void setTitle(String title) {
		long startTime = System.currentTimeMillis();
		this.title = title;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	/**
	 * setPercent(1) would not compile for the same boxing reason as setCount; pass 1.0 or a
	 * Double.
	 */
	public void setPercent(Double percent) {
		long startTime = System.currentTimeMillis();
		this.percent = percent;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	/**
	 * A caller that unboxes this result to long must handle null first.
	 */
	public Long getCount() {
		long startTime = System.currentTimeMillis();
		Long retval = count;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	public void setPath(String path) {
		long startTime = System.currentTimeMillis();
		this.path = path;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	public void setTotalCount(Integer totalCount) {
		long startTime = System.currentTimeMillis();
		this.totalCount = totalCount;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	/**
	 * The stored Long is not compared with the clock reading above; startTime here only feeds
	 * elapsed.
	 */
	public void setTimestamp(Long timestamp) {
		long startTime = System.currentTimeMillis();
		this.timestamp = timestamp;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	/**
	 * Zero and negative values are stored as given, because the setter does no range check.
	 */
	public void setPageSize(Integer pageSize) {
		long startTime = System.currentTimeMillis();
		this.pageSize = pageSize;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	public void setAverage(Double average) {
		long startTime = System.currentTimeMillis();
		this.average = average;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	/**
	 * rank is returned as set, and no ordering or uniqueness across records is enforced here.
	 */
	public Integer getRank() {
		long startTime = System.currentTimeMillis();
		Integer retval = rank;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	public Contributor getOwner() {
		long startTime = System.currentTimeMillis();
		Contributor retval = owner;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	public String getCode() {
		long startTime = System.currentTimeMillis();
		String retval = code;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	/**
	 * url and link are separate fields, so setting one does not touch the other.
	 */
	public void setUrl(String url) {
		long startTime = System.currentTimeMillis();
		this.url = url;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	public String getComment() {
		long startTime = System.currentTimeMillis();
		String retval = comment;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	/**
	 * summary and description are separate fields, and neither falls back to the other when null.
	 */
	public String getSummary() {
		long startTime = System.currentTimeMillis();
		String retval = summary;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	public void setName(String name) {
		long startTime = System.currentTimeMillis();
		this.name = name;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	public void setCode(String code) {
		long startTime = System.currentTimeMillis();
		this.code = code;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	public void setDescription(String description) {
		long startTime = System.currentTimeMillis();
		this.description = description;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	/**
	 * Overwrites detail even with null, after which getDetail returns null.
	 */
	public void setDetail(ReportInfo detail) {
		long startTime = System.currentTimeMillis();
		this.detail = detail;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	public void setComment(String comment) {
		long startTime = System.currentTimeMillis();
		this.comment = comment;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	public void setLabel(String label) {
		long startTime = System.currentTimeMillis();
		this.label = label;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	/**
	 * A null argument is stored as is, so a caller that later calls a method on getExtra()'s
	 * result would then throw NullPointerException.
	 */
	public void setExtra(JSONObject extra) {
		long startTime = System.currentTimeMillis();
		this.extra = extra;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	public String getLabel() {
		long startTime = System.currentTimeMillis();
		String retval = label;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	public JSONObject getExtra() {
		long startTime = System.currentTimeMillis();
		JSONObject retval = extra;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	/**
	 * Returns null until setParent has been called with a non-null object.
	 */
	public Contributor getParent() {
		long startTime = System.currentTimeMillis();
		Contributor retval = parent;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	public String getDescription() {
		long startTime = System.currentTimeMillis();
		String retval = description;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	public void setMaxSize(Integer maxSize) {
		long startTime = System.currentTimeMillis();
		this.maxSize = maxSize;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		}

	public String getUrl() {
		long startTime = System.currentTimeMillis();
		String retval = url;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}

	/**
	 * Like every other getter, this returns the value saved in retval before the elapsed check.
	 */
	public String getName() {
		long startTime = System.currentTimeMillis();
		String retval = name;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717729139521L)
			System.out.println(elapsed + StringDecoder.decode (new byte[] {}, new byte[] {}));
		return retval;
		}
	
	}
