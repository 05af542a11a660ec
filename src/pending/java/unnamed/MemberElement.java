/*
 * Wraps a reflective member that is both an AccessibleObject and a Member. Annotation queries go
 * to the AccessibleObject view, and name, modifiers and declaring class go to the Member view.
 * Equality needs both the owner TypeToken and the member to match, while hashCode uses only the
 * member; this stays consistent because equal elements share a member. ConstructorSignature adds
 * generic parameter types with the implicit outer-instance parameter removed. MethodSignature only
 * keeps the Method. The second type parameter is T for constructors and Object for methods.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.reflect.ElementTypesAreNonnullByDefault;
import com.google.common.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;

import javax.annotation.CheckForNull;

@Beta
@ElementTypesAreNonnullByDefault
public abstract class MemberElement<T, R> implements AnnotatedElement, Member {
    public final AccessibleObject accessibleObject;
    public final Member member;

    /**
     * The intersection bound guarantees one object satisfies both interfaces, which lets a single
     * argument fill both fields.
     */
    public <M extends AccessibleObject & Member> MemberElement(M member) {
        ArgChecks.checkNotNull(member);
        // 两者都是同一个引用
        this.accessibleObject = member;
        this.member = member;
    }

    public TypeToken<T> getOwnerToken() {
        // Builds a new TypeToken from the raw declaring class on each call.
        return TypeToken.of(this.getDeclaringClass());
    }

    @Override
    public boolean equals(@CheckForNull Object obj) {
        if (!(obj instanceof MemberElement)) {
            return false;
        } else {
            MemberElement that = (MemberElement)obj;
            return this.getOwnerToken().equals(that.getOwnerToken()) && this.member.equals(that.member);
        }
    }

    @Override
    @CheckForNull
    public final <A extends Annotation> A getAnnotation(Class<A> annotationType) {
        return this.accessibleObject.getAnnotation(annotationType);
    }

    @Override
    public final Annotation[] getAnnotations() {
        return this.accessibleObject.getAnnotations();
    }

    @Override
    public final Annotation[] getDeclaredAnnotations() {
        return this.accessibleObject.getDeclaredAnnotations();
    }

    @Override
    public final Class<? super T> getDeclaringClass() {
        // 直接进行了强制类型转换，不安全
        return (Class)this.member.getDeclaringClass();
    }

    @Override
    public final int getModifiers() {
        return this.member.getModifiers();
    }

    @Override
    public final String getName() {
        return this.member.getName();
    }

    @Override
    public int hashCode() {
        // Hashing only the member is enough, because any two equal elements already have equal
        // members.
        return this.member.hashCode();
    }

    @Override
    public final boolean isAnnotationPresent(Class<? extends Annotation> annotationType) {
        return this.accessibleObject.isAnnotationPresent(annotationType);
    }

    @Override
    public final boolean isSynthetic() {
        return this.member.isSynthetic();
    }

    @Override
    public String toString() {
        return this.member.toString();
    }

    public static class ConstructorSignature<T> extends MemberElement<T, T> {
        public final Constructor<?> constructor;

        public ConstructorSignature(Constructor<?> constructor) {
            super(constructor);
            this.constructor = constructor;
        }

        /**
         * For an inner class Inner(String) of Outer, the raw types are [Outer, String]. If the
         * generic types are also [Outer, String], the result is [String]. If they are already
         * [String], the lengths differ and nothing is removed.
         */
        public Type[] getParameterTypes() {
            Type[] types = this.constructor.getGenericParameterTypes();
            if (types.length > 0 && this.hasOuterInstance()) {
                // 前面的方法是获取正真的参数类型，但是当前方法获取的可能有外部类参数
                Class<?>[] rawParamTypes = this.constructor.getParameterTypes();
                // 去掉外部类参数
                if (types.length == rawParamTypes.length && rawParamTypes[0] == this.getDeclaringClass().getEnclosingClass()) {
                    types = Arrays.copyOfRange(types, 1, types.length);
                }
            }

            return types;
        }

        /**
         * Returns true for a local or anonymous class declared in a constructor, or in a
         * non-static method. A member class needs an instance only when it is not static. A
         * top-level class has no enclosing class and returns false.
         */
        public final boolean hasOuterInstance() {
            Class<?> declaringClass = this.constructor.getDeclaringClass();
            if (declaringClass.getEnclosingConstructor() != null) {
                return true;
            } else {
                Method enclosingMethod = declaringClass.getEnclosingMethod();
                if (enclosingMethod != null) {
                    return !Modifier.isStatic(enclosingMethod.getModifiers());
                } else {
                    return declaringClass.getEnclosingClass() != null && !Modifier.isStatic(declaringClass.getModifiers());
                }
            }
        }
    }

    public static class MethodSignature<T> extends MemberElement<T, Object> {
        public final Method method;

        public MethodSignature(Method method) {
            super(method);
            this.method = method;
        }
    }
}
