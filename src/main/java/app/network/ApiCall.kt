package app.network

/** The call type every app.call.ApiService method returns. */
typealias ApiCall<T> = retrofit2.Call<T>
