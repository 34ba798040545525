package androidx.lifecycle

/** `k(x)`: the decompiled name of [MutableLiveData.setValue], for the callers written with it. */
fun <T> MutableLiveData<T>.k(value: T) = setValue(value)
