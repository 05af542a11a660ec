/*
 * Keeps a stack of card-list repositories, each tagged with a use-case hash code, behind a lazily
 * created singleton. pushRepository moves an existing entry for the same code to the top or pushes
 * a new one, peekRepository returns the top repository or a shared empty one, peekTopNRepository
 * returns up to N from the top down, and popRepository removes the entry for a code wherever it
 * sits. Each Stack call is synchronized on its own, but the scan-then-modify sequences in push and
 * pop are not atomic as a whole.
 */
package com.wellatro.news.ui.newslist.newstructure.common;

import com.wellatro.news.ui.newslist.newstructure.common.data.EmptyUpdatableListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;

import java.util.Stack;

public class UpdatableRepositoryManager {
    public final Stack<UpdatableRepositoryData> stack = new Stack<>();
    public final IUpdatableCardListRepository emptyObj = new EmptyUpdatableListRepository();
    public static int DEFAULT_TOP_N = 2;

    public static UpdatableRepositoryManager getInstance() {
        if (mInstance == null) {
            synchronized (UpdatableRepositoryManager.class) {
                if (mInstance == null) {
                    mInstance = new UpdatableRepositoryManager();
                }
            }
        }
        return mInstance;
    }

    public static volatile UpdatableRepositoryManager mInstance;

    public void pushRepository(Integer useCaseHashCode, IUpdatableCardListRepository repository) {
        UpdatableRepositoryData targetEntry = null;
        for (int i = stack.size() - 1; i >= 0; i--) {
            UpdatableRepositoryData entry = stack.elementAt(i);
            // Codes are boxed Integers, so they are compared with equals; only the first match
            // from the top is taken.
            if (entry.useCaseHashCode.equals(useCaseHashCode)) {
                targetEntry = entry;
                stack.remove(entry);
                break;
            }
        }
        // When the code is already on the stack, the old entry keeps its old repository and the
        // repository passed in is not stored; only the entry's position moves to the top.
        if (targetEntry == null) {
            targetEntry = new UpdatableRepositoryData(useCaseHashCode, repository);
        }
        stack.push(targetEntry);
    }

    public IUpdatableCardListRepository peekRepository() {
        if (!stack.isEmpty()) {
            return stack.peek().repository;
        } else {
            // An empty stack returns the shared empty repository instead of null.
            return emptyObj;
        }
    }

    public IUpdatableCardListRepository[] peekTopNRepository(int topN) {
        if (topN <= 0 || stack.isEmpty()) {
            return new IUpdatableCardListRepository[0];
        }
        int size = stack.size();
        if (topN > size) {
            topN = size;
        }
        IUpdatableCardListRepository[] result = new IUpdatableCardListRepository[topN];
        // Walks from the top down: with 5 entries and topN 2, i runs 4 then 3, so result[0] is the
        // top and result[1] the one just below it.
        for (int i = size - 1, j = 0; i >= size - topN; i--, j++) {
            result[j] = stack.elementAt(i).repository;
        }
        return result;
    }

    public void popRepository(Integer useCaseHashCode) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            UpdatableRepositoryData entry = stack.elementAt(i);
            if (entry.useCaseHashCode.equals(useCaseHashCode)) {
                stack.remove(entry);
                break;
            }
        }
    }

    /**
     * Pairs a repository with the use-case hash code that push and pop search for.
     */
    public class UpdatableRepositoryData {
        public Integer useCaseHashCode;
        public IUpdatableCardListRepository repository;

        public UpdatableRepositoryData(Integer useCaseHashCode, IUpdatableCardListRepository repository) {
            this.useCaseHashCode = useCaseHashCode;
            this.repository = repository;
        }
    }
}
