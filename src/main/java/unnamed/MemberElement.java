/*
 * Wraps a method or constructor, which is both an AccessibleObject and a Member, and forwards the
 * Member queries to it. The isPrivate, isStatic and isFinal helpers decode getModifiers with
 * java.lang.reflect.Modifier. Two elements are equal when they wrap equal members and report the
 * same owner type.
 */
package unnamed;

import com.google.common.reflect.TypeToken;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/** A method or constructor seen as an accessible member. */
public class MemberElement extends AccessibleObject implements Member {
    private final AccessibleObject accessibleObject;
    private final Member member;

    /**
     * The intersection bound lets one argument fill both fields, so both views always refer to the
     * same object.
     */
    public <M extends AccessibleObject & Member> MemberElement(M member) {
        Checks.checkNotNull(member);
        this.accessibleObject = member;
        this.member = member;
    }

    /**
     * Built from getDeclaringClass, which is not final, so an override there also changes the
     * owner type that equals compares.
     */
    public TypeToken<?> getOwnerType() {
        return TypeToken.of(getDeclaringClass());
    }

    @Override
    public Class<?> getDeclaringClass() {
        return member.getDeclaringClass();
    }

    @Override
    public final String getName() {
        return member.getName();
    }

    @Override
    public final int getModifiers() {
        return member.getModifiers();
    }

    @Override
    public final boolean isSynthetic() {
        return member.isSynthetic();
    }

    public final boolean isPrivate() {
        return Modifier.isPrivate(getModifiers());
    }

    public final boolean isStatic() {
        return Modifier.isStatic(getModifiers());
    }

    public final boolean isFinal() {
        return Modifier.isFinal(getModifiers());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MemberElement) {
            MemberElement that = (MemberElement) obj;
            // Both the owner type and the member must match. hashCode uses only the member, which
            // stays consistent because equal elements always have equal members.
            return getOwnerType().equals(that.getOwnerType()) && member.equals(that.member);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return member.hashCode();
    }

    @Override
    public String toString() {
        return member.toString();
    }
}
