package app.points;

import com.tt.tosport.model.SportType;

// Supplies the sport type shown by a view
public interface SelvaNorView {
    SportType getSportType();
}
