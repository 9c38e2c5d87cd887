package app.points;

// Marker interface
public interface Marker {}
