/*
 * Walks reflection types, sending each one to the visit method for its kind while skipping nulls
 * and types this visitor has already seen. The visited set lives as long as the visitor, so a
 * later visit call with a seen type does nothing. Subclasses must handle type variables and
 * wildcards; parameterized, class and generic array types do nothing by default.
 */
package unnamed;

import com.google.common.collect.Sets;
import com.google.common.reflect.ElementTypesAreNonnullByDefault;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Set;

@ElementTypesAreNonnullByDefault
public abstract class TypeVisitor {
    public final Set<Type> visited = Sets.f();

    public final void visit(Type... types) {
        for (Type type : types) {
            // add returns false for a repeat, which also stops cycles when a handler calls visit
            // again on related types.
            if (type != null && this.visited.add(type)) {
                try {
                    if (type instanceof TypeVariable) {
                        this.visitTypeVariable((TypeVariable) type);
                    } else if (type instanceof WildcardType) {
                        this.visitWildcardType((WildcardType) type);
                    } else if (type instanceof ParameterizedType) {
                        this.visitParameterizedType((ParameterizedType) type);
                    } else if (type instanceof Class) {
                        this.visitClass((Class) type);
                    } else {
                        // A type that is none of the five known kinds ends the walk with an
                        // AssertionError.
                        if (!(type instanceof GenericArrayType)) {
                            String typeName = String.valueOf(type);
                            throw new AssertionError("Unknown type: " + typeName);
                        }

                        this.visitGenericArrayType((GenericArrayType) type);
                    }
                } catch (Throwable e) {
                    // a type whose visit failed is not kept as visited
                    this.visited.remove(type);
                    throw e;
                }
            }
        }

    }

    public abstract void visitTypeVariable(TypeVariable<?> t);

    public abstract void visitWildcardType(WildcardType t);

    public void visitParameterizedType(ParameterizedType t) {
    }

    public void visitClass(Class<?> t) {
    }

    public void visitGenericArrayType(GenericArrayType t) {
    }
}
