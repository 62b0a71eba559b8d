package app.db.dao;

public interface ResponseCallback<T> {
    public void onSuccess(T result);
}
