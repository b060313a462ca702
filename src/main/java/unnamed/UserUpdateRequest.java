/*
 * A mutable request object holding user fields (label, owner, region, level, count, code, email,
 * title, active flag, an access token and a union id) plus a nested Attributes value with its own
 * fields and string array. Most accessors, and equals, hashCode and toString in both classes, read
 * the clock with System.currentTimeMillis before and after their work and print the elapsed
 * milliseconds when the difference is above a fixed constant. Equality and hashing in both classes
 * cover the same field set, so the two stay consistent. The outer equals asks the other object's
 * canEqual before comparing fields. accessToken and unionId in the outer class, and nickname and
 * avatar in Attributes, are read by plain getters and are left out of equals, hashCode and
 * toString.
 */
package unnamed;

import java.util.Arrays;

// Every member measures its own run time and prints it when it exceeds a fixed threshold.
public class UserUpdateRequest {

    /**
     * Compared in equals, mixed into hashCode and printed by toString; null is allowed and handled
     * by each of those.
     */
    private String label;
    private String owner;

    /**
     * Nested value object; may be null. equals and hashCode delegate to Attributes.equals and
     * Attributes.hashCode when it is non-null.
     */
    private Attributes attributes;
    private String region;
    /**
     * Not range checked by setLevel; any int, negatives included, is stored and compared as is.
     */
    private int level;
    /**
     * The only field isEmpty looks at: zero means empty, any other value, negative included, means
     * not empty.
     */
    private int count;
    private String code;
    private String email;
    private String title;
    /**
     * The explicit false matches the Java default for boolean. hashCode maps the flag to 79 for
     * true and 97 for false.
     */
    private boolean active = false;
    /**
     * Read by an untimed getter. Because equals and hashCode skip it, two requests that differ
     * only in this field or in unionId compare equal and hash alike.
     */
    private String accessToken;
    private String unionId;

    /**
     * Unlike most getters here, returns the field directly with no timing around it.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getUnionId() {
        return unionId;
    }

    /**
     * The shape repeated by the timed members: copy the field into a local, take the difference of
     * two currentTimeMillis readings, print only when that difference is strictly greater than the
     * constant, then return the local. The printed text is the elapsed count followed by whatever
     * StringDecoder.decode returns for the two arrays.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean active = this.active;
        long elapsed = System.currentTimeMillis() - start;
        // elapsed is in milliseconds because both readings come from System.currentTimeMillis; the
        // test is strict, so a value equal to the constant prints nothing.
        if (elapsed > 1717729139816L) {
            // String concatenation turns the long into its decimal digits before the decoded text
            // is appended.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    public String getOwner() {
        long start = System.currentTimeMillis();
        String owner = this.owner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return owner;
    }

    /**
     * Used by equals, hashCode, toString and indirectly by isEmpty's field, so this is the value
     * those members see.
     */
    public int getCount() {
        long start = System.currentTimeMillis();
        int count = this.count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * The timing surrounds only the assignment; no validation happens, so both true and false are
     * simply stored.
     */
    public void setActive(boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any int; equals compares levels with != and hashCode adds the raw value.
     */
    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public String getEmail() {
        long start = System.currentTimeMillis();
        String email = this.email;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return email;
    }

    /**
     * Read by equals and hashCode after count and before the active flag.
     */
    public int getLevel() {
        long start = System.currentTimeMillis();
        int level = this.level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    /**
     * null is stored as is; equals then treats two requests with null regions as matching on this
     * field.
     */
    public void setRegion(String region) {
        long start = System.currentTimeMillis();
        this.region = region;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares count, level and active first with plain != checks, then region, email, title,
     * code, owner and label with null-safe String.equals, then the nested Attributes. The first
     * mismatch returns false. Each exit recomputes elapsed so the threshold print can happen on
     * any path.
     */
    @Override
    public boolean equals(Object obj) {
        long start = System.currentTimeMillis();
        // Identity shortcut: an object always equals itself, and no fields are read.
        if (obj == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(obj instanceof UserUpdateRequest)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        UserUpdateRequest other = (UserUpdateRequest) obj;
        // Asking the other object, not this one, lets a subclass that overrides canEqual refuse
        // equality with a plain UserUpdateRequest, keeping a.equals(b) and b.equals(a) in
        // agreement.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The primitive checks are cheap and come before any string comparison.
        if (getCount() != other.getCount()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisRegion = getRegion();
        String otherRegion = other.getRegion();
        // Null-safe test: if this side is null the fields differ only when the other side is
        // non-null; otherwise String.equals decides, and it returns false for a null argument.
        // Example: null and null match, null and "x" differ, "x" and "x" match.
        if (thisRegion == null ? otherRegion != null : !thisRegion.equals(otherRegion)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisEmail = getEmail();
        String otherEmail = other.getEmail();
        if (thisEmail == null ? otherEmail != null : !thisEmail.equals(otherEmail)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisCode = getCode();
        String otherCode = other.getCode();
        if (thisCode == null ? otherCode != null : !thisCode.equals(otherCode)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisOwner = getOwner();
        String otherOwner = other.getOwner();
        if (thisOwner == null ? otherOwner != null : !thisOwner.equals(otherOwner)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisLabel = getLabel();
        String otherLabel = other.getLabel();
        if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A nested mismatch makes the whole request unequal, and the same null handling applies:
        // two null Attributes references match.
        Attributes thisAttributes = getAttributes();
        Attributes otherAttributes = other.getAttributes();
        if (thisAttributes == null ? otherAttributes != null : !thisAttributes.equals(otherAttributes)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when every field check passed; the success path gets the same threshold
        // check as the early returns.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Folds fields in the order equals compares them, multiplying by 59 each step with silent int
     * overflow. Example with count 0, level 0, active false: 59 + 0 = 59; 59 * 59 + 0 = 3481; 3481
     * * 59 + 97 = 205476; then a null region gives 205476 * 59 + 43 = 12123127.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        int result = 59 + getCount();
        result = result * 59 + getLevel();
        // Two distinct constants keep true and false from hashing alike at this step.
        result = result * 59 + (isActive() ? 79 : 97);
        String region = getRegion();
        // A null field contributes the fixed 43 instead of calling hashCode on null, which would
        // throw.
        result = result * 59 + (region == null ? 43 : region.hashCode());
        String email = getEmail();
        result = result * 59 + (email == null ? 43 : email.hashCode());
        String title = getTitle();
        result = result * 59 + (title == null ? 43 : title.hashCode());
        String code = getCode();
        result = result * 59 + (code == null ? 43 : code.hashCode());
        String owner = getOwner();
        result = result * 59 + (owner == null ? 43 : owner.hashCode());
        String label = getLabel();
        result = result * 59 + (label == null ? 43 : label.hashCode());
        Attributes attributes = getAttributes();
        // Delegating to Attributes.hashCode keeps this hash consistent with equals, which
        // delegates to Attributes.equals.
        result = result * 59 + (attributes == null ? 43 : attributes.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts null; a null title prints as "null" in toString.
     */
    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Depends on count alone: count 0 gives true, while count -1 or 5 gives false whatever the
     * other fields hold.
     */
    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        boolean empty = count == 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * No trimming or checks; the exact string, or null, becomes part of equality and hashing.
     */
    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for any UserUpdateRequest, subclasses included, and false for null. equals calls it on
     * the other object.
     */
    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof UserUpdateRequest;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the caller's reference, so later changes to that Attributes through its setters
     * change this request's equals and hashCode results. A request that is a hash key should not
     * have its Attributes changed.
     */
    public void setAttributes(Attributes attributes) {
        long start = System.currentTimeMillis();
        this.attributes = attributes;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compared after email and before code in equals.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String title = this.title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * null is allowed and compared null-safely in equals.
     */
    public void setCode(String code) {
        long start = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference, or null when it was never set or was set to null.
     */
    public String getRegion() {
        long start = System.currentTimeMillis();
        String region = this.region;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    public String getCode() {
        long start = System.currentTimeMillis();
        String code = this.code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Setting 0 makes isEmpty return true; any other value makes it false.
     */
    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored without format checks; equality uses exact, case-sensitive String.equals.
     */
    public void setEmail(String email) {
        long start = System.currentTimeMillis();
        this.email = email;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compared after code and before label in equals.
     */
    public void setOwner(String owner) {
        long start = System.currentTimeMillis();
        this.owner = owner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same instance setAttributes stored, not a copy, so changes through it affect
     * this request.
     */
    public Attributes getAttributes() {
        long start = System.currentTimeMillis();
        Attributes attributes = this.attributes;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return attributes;
    }

    /**
     * Joins decoded separator text with field values in the order count, region, email, level,
     * title, code, owner, label, attributes, active; accessToken and unionId are not included.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Concatenation writes null fields as "null" and formats a non-null Attributes with its
        // own toString.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRegion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getEmail()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOwner()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAttributes()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isActive()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Nested value holder with its own field-based equals and hashCode. Because the class is
     * final, the instanceof test in equals admits only exact Attributes instances, so it needs no
     * canEqual step.
     */
    public static final class Attributes {

        private String tag;
        private String note;
        private String kind;
        private String key;
        private String hint;
        private String name;
        /**
         * Compared by content, not identity: equals uses Arrays.deepEquals, hashCode uses
         * Arrays.deepHashCode and toString uses Arrays.deepToString.
         */
        private String[] values;
        /**
         * The first field equals compares and the seed of hashCode.
         */
        private int priority;
        /**
         * Read through an untimed getter and, like avatar, left out of equals, hashCode and
         * toString.
         */
        private String nickname;
        private String avatar;

        /**
         * Returns the field directly, with none of the timing the other accessors use.
         */
        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Stores any value, null included; equals compares hints null-safely.
         */
        public void setHint(String hint) {
            long start = System.currentTimeMillis();
            this.hint = hint;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Used first by equals and hashCode, and second by toString after the tag.
         */
        public int getPriority() {
            long start = System.currentTimeMillis();
            int priority = this.priority;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }

        public String getNote() {
            long start = System.currentTimeMillis();
            String note = this.note;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return note;
        }

        /**
         * No range check; negative priorities are stored and hashed as is.
         */
        public void setPriority(int priority) {
            long start = System.currentTimeMillis();
            this.priority = priority;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setNote(String note) {
            long start = System.currentTimeMillis();
            this.note = note;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setKind(String kind) {
            long start = System.currentTimeMillis();
            this.kind = kind;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getKey() {
            long start = System.currentTimeMillis();
            String key = this.key;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }

        public String getName() {
            long start = System.currentTimeMillis();
            String name = this.name;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        }

        /**
         * Keeps the caller's array itself, so writing into that array afterwards changes equals
         * and hashCode results for this object.
         */
        public void setValues(String[] values) {
            long start = System.currentTimeMillis();
            this.values = values;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Checks identity, then type, then priority, then tag, note, kind, key, hint and name
         * null-safely, then the values arrays by content. It returns false at the first mismatch.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139816L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Also false for null, since instanceof never matches null.
            if (!(o instanceof Attributes)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139816L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Attributes other = (Attributes) o;
            // The int comparison comes before the string fields because it is the cheapest check.
            if (getPriority() != other.getPriority()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139816L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String thisTag = getTag();
            String otherTag = other.getTag();
            if (thisTag == null ? otherTag != null : !thisTag.equals(otherTag)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139816L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String thisNote = getNote();
            String otherNote = other.getNote();
            if (thisNote == null ? otherNote != null : !thisNote.equals(otherNote)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139816L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String thisKind = getKind();
            String otherKind = other.getKind();
            if (thisKind == null ? otherKind != null : !thisKind.equals(otherKind)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139816L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String thisKey = getKey();
            String otherKey = other.getKey();
            if (thisKey == null ? otherKey != null : !thisKey.equals(otherKey)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139816L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String thisHint = getHint();
            String otherHint = other.getHint();
            // Same null-safe pattern as the other strings: null equals null, and null never equals
            // a non-null hint.
            if (thisHint == null ? otherHint != null : !thisHint.equals(otherHint)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139816L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String thisName = getName();
            String otherName = other.getName();
            if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139816L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // deepEquals treats two null arrays as equal, a null and a non-null array as unequal,
            // and otherwise compares length and elements. Example: {"a","b"} and a separate
            // {"a","b"} are equal; {"a"} and {"a", null} are not.
            if (!Arrays.deepEquals(getValues(), other.getValues())) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139816L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Same scheme as the outer hashCode. Example: priority 1 and a null tag give 59 + 1 = 60,
         * then 60 * 59 + 43 = 3583, and each later field is folded in the same way.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int result = 59 + getPriority();
            String tag = getTag();
            result = result * 59 + (tag == null ? 43 : tag.hashCode());
            String note = getNote();
            result = result * 59 + (note == null ? 43 : note.hashCode());
            String kind = getKind();
            result = result * 59 + (kind == null ? 43 : kind.hashCode());
            String key = getKey();
            result = result * 59 + (key == null ? 43 : key.hashCode());
            String hint = getHint();
            result = result * 59 + (hint == null ? 43 : hint.hashCode());
            String name = getName();
            result = result * 59 + (name == null ? 43 : name.hashCode());
            // deepHashCode returns 0 for a null array, so null values add nothing beyond the
            // multiply by 59.
            result = result * 59 + Arrays.deepHashCode(getValues());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Compared last among the strings, just before the values array.
         */
        public void setName(String name) {
            long start = System.currentTimeMillis();
            this.name = name;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getKind() {
            long start = System.currentTimeMillis();
            String kind = this.kind;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return kind;
        }

        /**
         * Returns the stored array itself; writes through the returned array change this object's
         * equality and hash.
         */
        public String[] getValues() {
            long start = System.currentTimeMillis();
            String[] values = this.values;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return values;
        }

        /**
         * Returns null when no hint was set.
         */
        public String getHint() {
            long start = System.currentTimeMillis();
            String hint = this.hint;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hint;
        }

        /**
         * The first string field compared in equals and printed in toString.
         */
        public String getTag() {
            long start = System.currentTimeMillis();
            String tag = this.tag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        }

        public void setTag(String tag) {
            long start = System.currentTimeMillis();
            this.tag = tag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Accepts null; hashCode then contributes 43 for the key.
         */
        public void setKey(String key) {
            long start = System.currentTimeMillis();
            this.key = key;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Order is tag, priority, note, kind, key, hint, name, values; nickname and avatar are not
         * printed.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            // deepToString prints a null array as "null" and a non-null one as its bracketed
            // elements, so {"x", null} becomes "[x, null]".
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getTag()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNote()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getKind()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHint()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(getValues())
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
