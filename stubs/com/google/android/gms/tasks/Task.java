// Stand-in for Google Play services' tasks (not here): every task is already complete with its result.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T m_Result;

    public Task(T result) { m_Result = result; }

    public T getResult() { return m_Result; }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(m_Result);
        return this;
    }
}
