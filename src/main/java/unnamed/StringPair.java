package unnamed;

public class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StringPair)) {
            return false;
        }
        StringPair pair = (StringPair) o;
        String str = this.first;
        if (str != null) {
            if (!str.equals(pair.first)) {
                return false;
            }
        } else if (pair.first != null) {
            return false;
        }
        String str2 = this.second;
        String str3 = pair.second;
        if (str2 != null) {
            if (!str2.equals(str3)) {
                return false;
            }
        } else if (str3 != null) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String str = this.first;
        int i = 0;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.second;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return result + i;
    }
}
